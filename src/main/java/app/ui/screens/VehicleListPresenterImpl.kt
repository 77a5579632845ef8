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
                publishVehicles(result ?: emptyList<VehicleDetails>())
            }

            override fun onError(str: String?) {
                view?.hideLoadingIndicator()
                view?.showRetry(str)
            }
        })
    }

    fun publishVehicles(vehicles: List<*>) {
        view?.showVehicles(vehicles.filterIsInstance<VehicleDetails>().map { VehicleItemModel(it.displayName ?: "", "") })
    }

    fun onRetry() {
        loadVehicles()
    }

    fun onAddVehicle() {
        view?.openAddVehicle()
    }
}
