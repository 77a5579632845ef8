/*
 * Fetches the vehicle list each time a view is taken, keeps the result as VehicleDetails and hands
 * the fragment one row model per vehicle. Row taps come back as positions into that same list;
 * results arriving after dropView only update vehicles.
 */
package app.ui.screens

import app.charger.connector.VehicleDetails
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.tesla.di.TeslaLoginRepository
import app.ui.vehicles.VehicleItemModel

/**
 * Loads the user's vehicles for the vehicle list; a failed load offers a retry.
 */
class VehicleListPresenterImpl(
    private val api: ApiService,
    private val settings: DeviceSettings,
    private val teslaLoginRepository: TeslaLoginRepository
) {

    var view: VehicleListFragment? = null

    /** The vehicles the list shows, in its order. */
    var vehicles: List<VehicleDetails> = emptyList()

    fun takeView(view: VehicleListFragment) {
        this.view = view
        loadVehicles()
    }

    fun dropView() {
        view = null
    }

    fun loadVehicles() {
        view?.showLoadingIndicator()
        api.loadVehicleList(object : ApiService.ApiCallback<List<VehicleDetails>>() {
            override fun onSuccess(result: List<VehicleDetails>?) {
                view?.hideLoadingIndicator()
                // A null result counts as an empty list, which shows no rows.
                publishVehicles(result ?: emptyList<VehicleDetails>())
            }

            override fun onError(message: String?) {
                view?.hideLoadingIndicator()
                view?.showRetry(message)
            }
        })
    }

    fun publishVehicles(vehicles: List<*>) {
        // Elements that are not VehicleDetails are dropped, so row positions in the view match
        // this list.
        this.vehicles = vehicles.filterIsInstance<VehicleDetails>()
        // A vehicle with no display name gets an empty title; the second argument is always an
        // empty string.
        view?.showVehicles(this.vehicles.map { VehicleItemModel(it.displayName ?: "", "") })
    }

    fun onVehicleClicked(position: Int) {
        // An out-of-range position opens nothing.
        vehicles.getOrNull(position)?.let { view?.openVehicleDetails(it) }
    }

    fun onRetry() {
        loadVehicles()
    }

    fun onAddVehicle() {
        view?.openAddVehicle()
    }
}
