/*
 * Exposes DEFAULT_INDEX, 0, through the companion of an otherwise empty interface.
 */
package app.charging.session.vehicle

interface ChargingDefaults {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
