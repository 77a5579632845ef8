/*
 * Maps Tesla vehicles to name list items, keeping only those with a name and an ID but no
 * userVehicle value.
 */
package app.fileupload.provider

import app.api.model.TeslaVehicle
import app.tesla.vehiclenames.adapter.TeslaVehicleNameItemModel

open class ItemFilter {
    fun filterValid(list: List<TeslaVehicle>): List<TeslaVehicleNameItemModel> =
        list.mapNotNull { item ->
            val hasMetaData = item.name != null && item.vehicleId != null
            // A null value, an empty value or the literal text "null" counts as absent.
            val hasPermission = !item.userVehicle.isNullOrEmpty() && item.userVehicle != "null"
            if (hasMetaData && !hasPermission) {
                TeslaVehicleNameItemModel(item.vehicleId!!, item.name!!)
            } else {
                null
            }
        }
}
