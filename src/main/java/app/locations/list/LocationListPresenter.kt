/*
 * Declares the loads and prompts the location list screen asks of its presenter.
 */
package app.locations.list

import mvp.base.Presenter

interface LocationListPresenter : Presenter<LocationListView> {
    fun refresh()
    fun showAddVehicleAlert(showAddVehicleAlert: Boolean)
    fun loadLocationsNear(lat: Double, lon: Double)
    fun loadLocationsWithin(radius: Int)
}
