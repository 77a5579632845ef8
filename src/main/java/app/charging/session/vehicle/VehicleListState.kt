/*
 * Classifies a vehicle list as empty, holding one, or holding several.
 */
package app.charging.session.vehicle

enum class VehicleListState {
    EMPTY, SINGLE, MULTIPLE
}
