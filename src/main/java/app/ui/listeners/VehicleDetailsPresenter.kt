/*
 * Reuses VehiclePresenter's editing flow for a vehicle that already exists. The constructor seeds
 * the shared userVehicle from the stored details, saving sends an update, and the manufacturer
 * name prefers the stored one. Every call on the view goes through a null check, so it does
 * nothing while no view is attached.
 */
package app.ui.listeners

import app.api.v2.vin.VinClient
import app.cache.JwtDecoder
import app.charger.connector.VehicleDetails
import app.charger.connector.VehicleModel2
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.tesla.di.TeslaLoginRepository
import app.vehicle.db.VehicleModelRepository

/**
 * Presenter for editing a stored vehicle: starts from its saved values and offers deletion.
 */
class VehicleDetailsPresenter(
        api: ApiService,
        userDataRepository: DeviceSettings,
        model: VehicleModel2,
        private val vehicleDetails: VehicleDetails,
        vehicleModelsDao: VehicleModelRepository,
        jwtUtil: JwtDecoder,
        vpicApi: VinClient,
        teslaAuthChecker: TeslaLoginRepository
    ) : VehiclePresenter(api, userDataRepository, model, vehicleModelsDao, jwtUtil, vpicApi, teslaAuthChecker, null) {

    /**
     * Runs after VehiclePresenter's constructor has built userVehicle, so these assignments
     * overwrite whatever that constructor put in the fields.
     */
    init {
        userVehicle.vehicleId = vehicleDetails.vehicleId
        userVehicle.displayName = vehicleDetails.displayName
        userVehicle.available = vehicleDetails.available
        userVehicle.active = vehicleDetails.active
        userVehicle.manufacturer = vehicleDetails.manufacturer
        userVehicle.provider = vehicleDetails.provider
        userVehicle.licensePlate = vehicleDetails.licensePlate
        userVehicle.capacity = vehicleDetails.capacity
        userVehicle.range = vehicleDetails.range
        userVehicle.phases = vehicleDetails.phases
        userVehicle.efficiency = vehicleDetails.efficiency
        userVehicle.fastCharge = vehicleDetails.fastCharge
        userVehicle.chargeRate = vehicleDetails.chargeRate
        userVehicle.plugTypes = vehicleDetails.plugTypes
    }

    /**
     * A stored vehicle can be deleted, so the delete action shows.
     */
    override fun setSyncingState() {
        // Only turns the view's loading state on; nothing in this class turns it off.
        view?.setLoading(true)
    }

    /**
     * A stored vehicle is updated in place rather than created again.
     */
    override fun saveUserVehicle() {
        view?.showLoadingIndicator()
        // The returned details are ignored: on success the indicator goes and the screen closes,
        // on failure the screen stays open showing the callback's message.
        api.updateVehicle(userVehicle, object : ApiService.ApiCallback<VehicleDetails>() {
            override fun onSuccess(result: VehicleDetails?) {
                view?.hideLoadingIndicator()
                view?.close()
            }

            override fun onError(message: String?) {
                view?.hideLoadingIndicator()
                view?.showErrorMessage(message)
            }
        })
    }

    override fun getManufacturerName(): String {
        // A null stored manufacturer name falls back to the name VehiclePresenter gives.
        return vehicleDetails.manufacturerName ?: super.getManufacturerName()
    }
}
