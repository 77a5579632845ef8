/*
 * View contract for showing a vehicle, alone or at an index, and toggling panel and arrow
 * visibility.
 */
package app.charging.session.vehicle

import app.vehicle.state.NamedFlag
import mvp.base.BaseView

interface ChargingInfoView : BaseView {
    fun setupVisibility(show: Boolean)
    fun setupArrowsVisibility(show: Boolean)
    fun setupVehicle(vehicle: NamedFlag)
    fun setupVehicleAt(index: Int, vehicle: NamedFlag)
}
