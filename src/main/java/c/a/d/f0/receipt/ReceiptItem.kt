/*
 * Immutable receipt line holding a typed charge with its period, rate, unit label and amounts.
 */
package c.a.d.f0.receipt

import java.util.Date

class ReceiptItem(
    val quantity: Double,
    val startTime: Date,
    val endTime: Date,
    val rate: Double,
    val type: ReceiptItemType,
    val unitOfMeasure: String,
    val cost: Double
)
