/*
 * Plain reference tying a unit and a vehicle to an index range and an optional label.
 */
package app.device.model

class VehicleUnitRef(
    var startIndex: Int,
    var endIndex: Int,
    var unitId: String,
    var label: String?,
    var vehicleId: String
)
