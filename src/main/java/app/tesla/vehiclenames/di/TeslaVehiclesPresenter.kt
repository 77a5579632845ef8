package app.tesla.vehiclenames.di

import app.api.model.TeslaVehicle
import app.fileupload.provider.ItemFilter
import app.misarel.remote.ApiService
import app.tesla.vehiclenames.adapter.TeslaVehicleNameItemModel

/**
 * Holds the Tesla vehicles the screen was opened with and the rows it shows for them: only the
 * named vehicles not linked to a vehicle of the user yet. A null list shows no rows.
 */
class TeslaVehiclesPresenter(
    val api: ApiService,
    filter: ItemFilter,
    private val vehicles: List<TeslaVehicle>?
) {
    val items: List<TeslaVehicleNameItemModel> = filter.filterValid(vehicles ?: emptyList())

    /**
     * The vehicle behind the row at position, or null when the position is out of range.
     */
    fun vehicleAt(position: Int): TeslaVehicle? {
        val id = items.getOrNull(position)?.id ?: return null
        return vehicles?.firstOrNull { it.vehicleId == id }
    }
}
