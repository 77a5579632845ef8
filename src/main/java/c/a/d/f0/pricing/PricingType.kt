/*
 * Distinguishes free pricing from paid pricing, with exactly two values.
 */
package c.a.d.f0.pricing

enum class PricingType {
    FREE,
    PAID
}
