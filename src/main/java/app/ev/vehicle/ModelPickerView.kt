/*
 * Screen contract for the picker: grouped items with a smart-charge flag, an empty state, Tesla
 * vehicles, matches, the chosen model and a refreshing state.
 */
package app.ev.vehicle

import app.charger.connector.VehicleModel2
import mvp.base.BaseView
import app.api.model.TeslaVehicle

interface ModelPickerView : BaseView {
    fun showItems(items: List<VehicleModelItem>, showSmartCharge: Boolean)
    fun showEmptyState()
    fun showVehicles(vehicles: List<TeslaVehicle>)
    fun showVehicleMatch(teslaVehicleModel: TeslaVehicle, vehicleModel: VehicleModel2)
    fun showModelChosen(vehicleModel: VehicleModel2)
    fun setRefreshing(refreshing: Boolean)
}
