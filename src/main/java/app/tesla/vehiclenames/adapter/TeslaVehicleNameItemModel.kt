package app.tesla.vehiclenames.adapter

/**
 * One row of the Tesla vehicle name list: the vehicle's id and the name shown for it.
 */
data class TeslaVehicleNameItemModel(val id: String, val name: String)
