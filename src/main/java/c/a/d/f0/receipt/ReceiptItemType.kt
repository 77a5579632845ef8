/*
 * Receipt charge kinds; the receipt mapper picks one by the source component's ordinal position.
 */
package c.a.d.f0.receipt

enum class ReceiptItemType {
    ENERGY,
    TIME,
    FLAT,
    CHARGINGTIME,
    IDLETIME
}
