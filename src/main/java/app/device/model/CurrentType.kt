/*
 * Current kind of a unit; toAvailabilityRules maps unit type ordinals 0 and 1 onto it.
 */
package app.device.model

enum class CurrentType {
    AC, DC
}
