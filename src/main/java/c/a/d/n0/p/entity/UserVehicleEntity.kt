/*
 * Holds a user's vehicle as a data class with read-only properties covering battery, charging,
 * plug, ownership and manufacturer values, plus an embedded model entity. The companion builds one
 * from connector-layer vehicle details and hands the nested model to VehicleModelEntity.fromModel,
 * so both entities are filled in a single call.
 */
package c.a.d.n0.p.entity

import app.charger.connector.ConnectorType
import app.charger.connector.VehicleDetails

/**
 * Store users defined vehicles.
 */
data class UserVehicleEntity(
    val id: String,
    val name: String?,
    val batteryRange: Int,
    val batterySize: Int,
    val chargingRate: Int,
    val is3Phase: Boolean,
    val plugType: List<ConnectorType>,
    val efficiency: Double?,
    val modelYear: Int,
    val organizationID: String?,
    val organizationName: String?,
    val manufacturerId: String,
    val manufacturerName: String?,
    val model: VehicleModelEntity,
    val isPrivate: Boolean,
    val VIN: String?,
    val isDefault: Boolean
) {

    companion object {
        /**
         * Create entity from vehicle details.
         */
        fun fromVehicle(vehicle: VehicleDetails): UserVehicleEntity {
            // Copies each detail field into the entity: numeric details pass through toInt(),
            // provider code and name both become null when the provider is absent, and the nested
            // model is converted rather than stored as given.
            return UserVehicleEntity(
                id = vehicle.vehicleId,
                name = vehicle.displayName,
                batteryRange = vehicle.capacity.toInt(),
                batterySize = vehicle.range.toInt(),
                chargingRate = vehicle.phases.toInt(),
                is3Phase = vehicle.fastCharge,
                plugType = vehicle.plugTypes,
                efficiency = vehicle.efficiency,
                modelYear = vehicle.chargeRate.toInt(),
                organizationID = vehicle.provider?.code,
                organizationName = vehicle.provider?.name,
                manufacturerId = vehicle.manufacturer.code,
                manufacturerName = vehicle.manufacturer.name,
                model = VehicleModelEntity.fromModel(vehicle.model),
                isPrivate = vehicle.available,
                VIN = vehicle.imageUrl,
                isDefault = vehicle.active
            )
        }
    }
}
