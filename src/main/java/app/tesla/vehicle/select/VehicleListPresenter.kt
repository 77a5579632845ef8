/*
 * Drives the VIN scanning screen: it decides when the camera starts, checks entered VINs and
 * starts a VpicLookup, then turns the lookup results into navigation on the attached ScannerView.
 * When a single matched model is a Tesla and the user is signed in, it keeps that model in
 * selectedVehicle. It then runs the Tesla token and vehicle-list flow through TeslaAuthListener
 * and TeslaVehiclesCallback, which call back into view and publishVehicles. Every UI call goes
 * through the nullable view, so results that arrive after dropView do nothing.
 */
package app.tesla.vehicle.select

import app.api.v2.vin.VinClient
import app.camera.scan.BarcodePatterns
import app.charger.connector.VehicleModel2
import app.config.Configuration
import app.misarel.remote.ApiService
import app.selectcar.VehicleFilter
import app.settings2.DeviceSettings
import app.tesla.di.TeslaLoginRepository
import app.api.model.TeslaVehicle

class VehicleListPresenter internal constructor(internal val api: ApiService,
                                                private val userRepository: DeviceSettings,
                                                vpicApi: VinClient,
                                                private val authChecker: TeslaLoginRepository,
                                                private val configuration: Configuration) : ScannerPresenter, VehicleLookupListener {

    override fun onTeslaVehicleCancelled() {
        // If the Tesla step is cancelled, fall back to generic add-vehicle details for the model
        // stored in onVehicleSelected; nothing happens when no model was stored.
        selectedVehicle?.let { view?.openAddVehicleDetails(it) }
    }

    override fun onTeslaLoginSucceeded() {
        view?.showLoadingIndicator()
        api.fetchTeslaVehicles(TeslaVehiclesCallback(this@VehicleListPresenter))
    }
    /**
     * Set only in onVehicleSelected for Tesla models; the Tesla callbacks and handlers read it to
     * match VINs and fill in details.
     */
    var selectedVehicle: VehicleModel2? = null

    var view: ScannerView? = null
    private var vpicLookup: VpicLookup
    private var authRequested: Boolean = false
    /**
     * Set once camera permission is granted, so that a later takeView after the permission request
     * restarts the camera.
     */
    var pendingRefresh: Boolean = false

    init {
        vpicLookup = VpicLookup(vpicApi, api, this)
    }

    override fun onCameraPermissionGranted() {
        pendingRefresh = true
        view?.startCamera()
    }

    override fun onCameraPermissionDenied() {
        view?.showCameraPermissionRationale()
    }

    override fun onVinDecoded(vpicResult: VehicleFilter) {
        view?.hideLoadingIndicator()
        vpicResult.model = null
        view?.showNoModelsDialog(vpicResult.vin)
    }

    override fun onVehiclesFound(vehicles: List<VehicleModel2>, vpicResult: VehicleFilter) {
        view?.hideLoadingIndicator()
        view?.openEvModelsList(vehicles, vpicResult)
        view?.showSeveralVinMatches()
    }

    override fun onVehicleSelected(vehicle: VehicleModel2) {
        view?.hideLoadingIndicator()
        // The Tesla flow needs both an authenticated user and a manufacturer named tesla in any
        // letter case, e.g. "TESLA"; otherwise the model goes straight to details.
        if (userRepository.isAuthenticated() && vehicle.manufacturer.name.equals("tesla", ignoreCase = true)) {
            selectedVehicle = vehicle
            authChecker.requestInitialTokens(TeslaAuthListener(this))
        } else {
            view?.openAddVehicleDetails(vehicle)
        }
    }

    override fun onVinEntered(vin: String) {
        // With fromB2C, the raw VIN is handed back with no pattern check and no lookup.
        if (configuration.fromB2C) {
            view?.postScannedVin(vin)
        } else {
            if (vin.matches(BarcodePatterns.vinPattern.toRegex())) {
                view?.showLoadingIndicator()
                vpicLookup.decodeVin(vin)
            } else {
                view?.showNoModelsDialog(vin)
            }
        }
    }

    override fun onScanCancelled() {
        view?.showVinInfoDialog()
    }


    override fun onTeslaVehicleSelected(vehicle: TeslaVehicle) {
        view?.openAddVehicleDetailsForTesla(vehicle, selectedVehicle)
    }

    override fun dropView() {
        this.view = null
    }

    override fun onCarModelsMenuClicked() {
        view?.openEvModelsListDirect()
    }

    override fun takeView(view: Any) {
        this.view = view as ScannerView
        // If permission is already held, the camera starts at once. The first attach without
        // permission asks for it once. Later attaches start the camera only if
        // onCameraPermissionGranted set pendingRefresh.
        if (this.view?.hasCameraPermission()!!) {
            this.view?.startCamera()
        } else if (!authRequested) {
            authRequested = true
            this.view?.requestCameraPermission()
        } else if (pendingRefresh)
            this.view?.startCamera()
    }

    override fun onTeslaLoginFailed() {
        selectedVehicle?.let { view?.openAddVehicleDetails(it) }
    }

    override fun onLookupError(vin: String?, errorMessage: String?) {
        view?.hideLoadingIndicator()
        view?.showNoModelsDialog(vin)
    }

    override fun onLookupFailure(vin: String?, errorMessage: String?) {
        view?.hideLoadingIndicator()
        view?.showNoModelsDialog(vin)
    }

    override fun onAddVehicleClicked() {
        if (configuration.skipAddLaterFlow) {
            view?.closeScreen()
        } else {
            view?.showAddVehicleDialog()
        }
    }

    override fun onVinScanSkipped() {
        view?.showManualVinEntry()
    }

    companion object {

        /**
         * TeslaVehiclesCallback uses this shared entry to show the Tesla vehicle names on the
         * presenter's current view.
         */
        internal fun publishVehicles(presenter: VehicleListPresenter, vehicleList: List<TeslaVehicle>) {
            presenter.view?.openTeslaVehicleNames(vehicleList)
        }
    }
}
