/*
 * Holds a stored vehicle model as a data class and converts between it and the connector-layer
 * VehicleModel2. fromModel reads one model into an entity. toModels maps a list back, building
 * each VehicleModel2 from id, name and images and then setting the remaining properties. The phase
 * count is kept only as a three-phase flag.
 */
package c.a.d.n0.p.entity

import app.charger.connector.ConnectorType
import app.charger.connector.Location2 as Location
import app.charger.connector.Manufacturer
import app.charger.connector.VehicleModel2

/**
 * Stored vehicle model.
 */
data class VehicleModelEntity(
    val id: String,
    val name: String,
    val batteryRange: Int,
    val batterySize: Int,
    val chargingRate: Int,
    val is3Phase: Boolean,
    val plugType: List<ConnectorType>,
    val efficiency: Double?,
    val modelYear: Int,
    val images: Location?,
    val manufacturerId: String?,
    val manufacturerName: String?,
) {

    companion object {

        /**
         * Convert [VehicleModel2] into entity.
         */
        @JvmStatic
        fun fromModel(model: VehicleModel2): VehicleModelEntity {
            // Only a phase count of exactly 3 sets is3Phase, and a missing manufacturer leaves
            // both manufacturer fields null.
            return VehicleModelEntity(
                id = model.modelName,
                name = model.modelCode,
                batteryRange = model.range.toInt(),
                batterySize = model.capacity.toInt(),
                chargingRate = model.chargeRate.toInt(),
                is3Phase = model.phases == 3,
                plugType = model.plugTypes,
                efficiency = model.efficiency,
                modelYear = model.year.toInt(),
                images = model.charger,
                manufacturerId = model.manufacturer?.code,
                manufacturerName = model.manufacturer?.name
            )
        }

        /**
         * Map entities to models.
         */
        @JvmStatic
        fun toModels(entities: List<VehicleModelEntity>): List<VehicleModel2> {
            // The output keeps the input's order and size, so an empty list yields an empty list.
            return entities.map { entity ->
                VehicleModel2(entity.id, entity.name, entity.images).apply {
                    range = entity.batteryRange
                    plugTypes = entity.plugType
                    // The flag becomes 3 or 1 phases, so a model read in with 2 phases comes back
                    // with 1.
                    phases = if (entity.is3Phase) 3 else 1
                    efficiency = entity.efficiency
                    chargeRate = entity.chargingRate
                    capacity = entity.batterySize
                    year = entity.modelYear
                    // A Manufacturer is always attached here, even when both the stored code and
                    // name are null.
                    manufacturer = Manufacturer().apply {
                        code = entity.manufacturerId
                        name = entity.manufacturerName
                    }
                }
            }
        }
    }
}
