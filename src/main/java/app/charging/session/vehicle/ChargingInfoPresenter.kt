/*
 * Keeps the vehicle list, selection index and list state for a ChargingInfoView, and forwards a
 * selected vehicle to it.
 */
package app.charging.session.vehicle

import app.vehicle.state.NamedFlag
import mvp.base.Presenter

class ChargingInfoPresenter : Presenter<ChargingInfoView> {
    var state: VehicleListState = VehicleListState.EMPTY
    var view: ChargingInfoView? = null
    @JvmField var selectedIndex: Int = -1
    @JvmField var vehicles: List<NamedFlag> = listOf()

    /**
     * Sends the vehicle twice, alone and with its index; an out-of-range index does nothing, and
     * selectedIndex is not changed here.
     */
    fun selectVehicle(index: Int) {
        vehicles.getOrNull(index)?.let {
            view?.setupVehicle(it)
            view?.setupVehicleAt(index, it)
        }
    }
}
