/*
 * Drives the vehicle details screen. It holds one mutable VehicleDetails, writes user input into
 * it and re-renders the view through notifyUserVehicleChanged. takeView starts the flow: for an
 * authenticated user whose manufacturer maps to Tesla, it fetches Tesla tokens, and
 * TeslaAuthCallback, VehicleListCallback and the VIN lookup finish in applyVehicleModels or
 * fallbackToDefaultModel; every other case goes straight to the constructor model. Database loads
 * run on the io scheduler, deliver on the main thread and stay in disposables until dropView.
 * Saving goes through SaveVehicleCallback.
 */
package app.ui.listeners

import app.api.model.TeslaVehicle
import app.api.v2.vin.VinClient
import app.cache.JwtDecoder
import c.a.d.f0.auth.AccessTokenModel
import app.charger.connector.ConnectorType
import app.charger.connector.VehicleDetails
import app.charger.connector.VehicleModel2
import app.ev.vehicle.ListComponentImpl
import app.ev.vehicle.ModelBrand
import app.ev.vehicle.PresenterComponentImpl
import app.misarel.remote.ApiService
import app.selectcar.VehicleFilter
import app.settings2.DeviceSettings
import app.tesla.di.TeslaLoginRepository
import app.tesla.di.TeslaLoginTokenHandler
import app.tesla.vehicle.select.VehicleLookupListener
import app.tesla.vehicle.select.VinDecodeCallback
import app.tesla.vehicle.select.VpicLookup
import app.vehicle.db.VehicleModelRepository
import com.google.gson.Gson
import device.notification.AppHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mvp.base.Presenter

open class VehiclePresenter(
        val api: ApiService,
        val userDataRepository: DeviceSettings,
        val model: VehicleModel2,
        val vehicleModelsDao: VehicleModelRepository,
        val jwtUtil: JwtDecoder,
        val vpicApi: VinClient,
        private val teslaAuthChecker: TeslaLoginRepository,
        private val initialTeslaVehicle: TeslaVehicle?
    ) : VehicleDetailsViewPresenter, VehicleLookupListener {
    /**
     * Null between dropView and takeView; every view call here uses ?. so callbacks arriving with
     * no view do nothing.
     */
    @JvmField
    var view: VehicleDetailsView? = null
    /**
     * Written only through setTeslaVehicleModel, starting from initialTeslaVehicle; when set, it
     * selects the Tesla branch in the loaders and in notifyUserVehicleChanged.
     */
    var teslaVehicleModel: TeslaVehicle? = null
        private set
    /**
     * The single edited vehicle: it is mutated in place and handed to the view and createVehicle,
     * never replaced.
     */
    val userVehicle = VehicleDetails()
    /**
     * Starts as the constructor model; setVehicleModel keeps it in step with userVehicle.model.
     */
    var vehicleModel = model
        private set
    /**
     * Candidates from the last lookup; empty until applyVehicleModels runs.
     */
    var vehicleModels = listOf<VehicleModel2>()
        private set
    private val disposables = CompositeDisposable()
    /**
     * Receives this presenter as its VehicleLookupListener, so lookup results come back to the
     * listener methods below.
     */
    private val vehicleSyncer = VpicLookup(vpicApi, api, this)

    /**
     * Runs after the property initializers above, so userVehicle already exists when the initial
     * vehicle's name is copied into it.
     */
    init {
        setTeslaVehicleModel(initialTeslaVehicle)
    }

    override fun showChargingCurrent() {
        view?.setTeslaFlag(userVehicle.fastCharge)
    }

    override fun showChargingRate() {
        view?.setYear(userVehicle.getPhases().toInt())
    }

    /**
     * With a Tesla vehicle and an attached view, the picker is built from the lookup results;
     * otherwise the manufacturer's models are read from the database.
     */
    override fun loadVehicleModels() {
        val model = teslaVehicleModel
        val teslaView = view
        if (model != null && teslaView != null) {
            val loader = buildPickerItems(vehicleModels, true)
            teslaView.showVehicleModelOptions(loader)
        } else {
            val manufacturer = getManufacturerName()
            disposables.add(vehicleModelsDao.findByManufacturer(manufacturer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(NonEmptyListPredicate.INSTANCE)
                    .subscribe(ShowVehiclesConsumer(this), ShowEmptyVehiclesConsumer(this),
                               ShowEmptyVehiclesAction(this)))
        }
    }

    /**
     * The Tesla path lists distinct years from the lookup results; otherwise the database is
     * queried with the current model name and the manufacturer.
     */
    override fun loadVehicleTrims() {
        val model = teslaVehicleModel
        val teslaView = view
        if (model != null && teslaView != null) {
            val modelNames = distinctChargeRates(vehicleModels)
            teslaView.showModelNames(modelNames)
        } else {
            val modelName = vehicleModel.modelName
            val brand = getManufacturerName()
            disposables.add(vehicleModelsDao.findByManufacturerAndName(modelName, brand)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShowSelectedVehiclesConsumer(this), ShowErrorMessageConsumer(this)))
        }
    }

    override fun selectVehicleModel(value: VehicleModel2) {
        setVehicleModel(value)
    }

    override fun setValueFromText(value: String) {
        // The text must be a decimal integer, since toInt throws NumberFormatException otherwise.
        userVehicle.chargeRate = value.toInt()
        notifyUserVehicleChanged(userVehicle)
    }

    /**
     * Builds the model picker and injects its presenter from a component. The Tesla branch passes
     * the list without the database, and the other branch adds vehicleModelsDao. Both use the
     * current model's year and the manufacturer name, and each cast requires AppHelper to return
     * that component type.
     */
    fun buildPickerItems(list: List<VehicleModel2>, isTesla: Boolean): ModelsListDialogFragment {
        val picker = ModelsListDialogFragment()
        val modelYear = vehicleModel.year
        val manufacturer = getManufacturerName()
        if (isTesla) {
            picker.mPresenter = (AppHelper.createDeviceSession(modelYear, manufacturer, api, userDataRepository,
                    list, vpicApi, teslaAuthChecker) as ListComponentImpl).presenterProvider.get()
        } else {
            picker.mPresenter = (AppHelper.createConnection(modelYear, manufacturer, api, userDataRepository,
                    list, vehicleModelsDao, vpicApi, teslaAuthChecker) as PresenterComponentImpl).presenterProvider.get()
        }
        return picker
    }

    /**
     * Collects model years as strings in first-seen order without duplicates, then appends the
     * current model's year if absent. For example, years 2020, 2021, 2020 with current year 2019
     * give ["2020", "2021", "2019"]; a null list gives just ["2019"].
     */
    fun distinctChargeRates(list: List<VehicleModel2>?): List<String> {
        val modelNames = ArrayList<String>()
        if (list != null) {
            for (vehicle in list) {
                if (!modelNames.contains(vehicle.year.toString())) {
                    modelNames.add(vehicle.year.toString())
                }
            }
        }

        val modelName = vehicleModel.year.toString()
        if (!modelNames.contains(modelName)) {
            modelNames.add(modelName)
        }
        return modelNames
    }

    override fun setCapacity(batterySize: Int) {
        userVehicle.range = batterySize
        notifyUserVehicleChanged(userVehicle)
    }

    override fun showHelp() {
        view?.showUnsavedChanges()
    }

    override fun showModelName() {
        view?.showDisplayName(userVehicle.displayName)
    }

    /**
     * Both lifecycle hooks are empty; loading starts from takeView instead.
     */
    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun closeView() {
        view?.close()
    }

    override fun saveUserVehicle() {
        view?.showLoadingIndicator()
        // SaveVehicleCallback either closes the screen or, for a Tesla-linked vehicle, chains a
        // second request.
        api.createVehicle(userVehicle, SaveVehicleCallback(this))
    }

    override fun setFlagEnabled(enabled: Boolean) {
        userVehicle.fastCharge = enabled
        notifyUserVehicleChanged(userVehicle)
    }

    override fun setBatteryCapacity(phases: Int) {
        userVehicle.phases = phases
        notifyUserVehicleChanged(userVehicle)
    }

    override fun setRange(batteryRange: Int) {
        userVehicle.capacity = batteryRange
        notifyUserVehicleChanged(userVehicle)
    }

    override fun setSelectedOptions(selectedList: List<ConnectorType?>) {
        // Unlike the other setters, this one does not re-render the view.
        userVehicle.plugTypes = selectedList
    }

    override fun showTrim() {
        view?.showBatteryRange(userVehicle.getEfficiency())
    }

    override fun showCapacity() {
        view?.showYear(userVehicle.getRange())
    }

    override fun showBatteryRange() {
        view?.setPlugsCount(userVehicle.getCapacity().toInt())
    }

    override fun setBatteryHealth(batteryRange: Float) {
        userVehicle.efficiency = batteryRange.toDouble()
        notifyUserVehicleChanged(userVehicle)
    }

    override fun showEmptyState() {
        view?.showVinScanner()
    }

    /**
     * Returns the subject claim of the stored JWT, which updateTeslaVehicle receives as its token.
     * Returns null when the payload can't be decoded.
     */
    fun getAccessToken(): String? {
        val tokenData = userDataRepository.getAuthToken()
        val payload = jwtUtil.decodePayload(tokenData) ?: return null
        val model = Gson().fromJson(payload, AccessTokenModel::class.java)
        return model.subject
    }

    /**
     * Nothing renders until a model is set, so setter calls before then only store values.
     * Authenticated users with a Tesla vehicle get the detailed view; everyone else gets the plain
     * view. Every caller here passes the userVehicle field.
     */
    fun notifyUserVehicleChanged(userVehicle: VehicleDetails) {
        userVehicle.model ?: return
        if (userDataRepository.isAuthenticated()) {
            val teslaModel = teslaVehicleModel
            if (teslaModel != null) {
                view?.showVehicleDetails(userVehicle, teslaModel)
                return
            }
        }
        view?.showUserVehicle(userVehicle)
    }

    override fun showSetupPrompt() {
        view?.showDeleteConfirm()
    }

    override fun takeView(view: VehicleDetailsView) {
        this.view = view
        // setSyncingState is open to subclasses and runs before any request starts.
        setSyncingState()
        if (userDataRepository.isAuthenticated()) {
            val manufacturerKeyword = getManufacturerName()
            val manufacturer = ModelBrand.values().firstOrNull { manufacturerKeyword == it.keyword }
                    ?: ModelBrand.OTHER
            if (manufacturer == ModelBrand.TESLA) {
                this.view?.showLoadingIndicator()
                teslaAuthChecker.api.fetchTeslaTokens(TeslaLoginTokenHandler(TeslaAuthCallback(this)))
                // The Tesla path skips setVehicleModel here; the token and lookup callbacks set
                // the model later.
                return
            }
        }
        this.view?.showSaved()
        setVehicleModel(model)
    }

    /**
     * A null vehicle clears the stored one but leaves userVehicle.displayName unchanged.
     */
    open fun setTeslaVehicleModel(vehicle: TeslaVehicle?) {
        teslaVehicleModel = vehicle
        vehicle?.let {
            userVehicle.displayName = vehicle.name
        }
    }

    open fun setSyncingState() {
        view?.setLoading(false)
    }

    /**
     * Clearing cancels pending database queries and keeps the CompositeDisposable usable, so loads
     * added after the view is taken again still run.
     */
    override fun dropView() {
        disposables.clear()
        view = null
    }

    override fun applyTeslaVehicle(teslaVehicleModel: TeslaVehicle) {
        setTeslaVehicleModel(teslaVehicleModel)
        teslaVehicleModel.vin?.let { userVehicle.imageUrl = it }
        teslaVehicleModel.name?.let { userVehicle.displayName = it }
        view?.showDeleted()
        userVehicle.displayName = teslaVehicleModel.name
        notifyUserVehicleChanged(userVehicle)
        userVehicle.imageUrl = teslaVehicleModel.vin
        notifyUserVehicleChanged(userVehicle)
    }

    /**
     * Open for subclasses; by default it uses the constructor model's manufacturer, not
     * vehicleModel's.
     */
    open fun getManufacturerName() : String {
        return model.manufacturer.name
    }

    /**
     * Keeps vehicleModel and userVehicle.model in step and copies the model's trim into imageUrl
     * before re-rendering.
     */
    fun setVehicleModel(model: VehicleModel2) {
        vehicleModel = model
        userVehicle.model = model
        userVehicle.imageUrl = model.trim
        notifyUserVehicleChanged(userVehicle)
    }

    override fun setName(value: String) {
        userVehicle.displayName = value
        notifyUserVehicleChanged(userVehicle)
    }

    override fun onVehicleSelected(vehicleModel: VehicleModel2) {
        view?.hideLoadingIndicator()
        applyVehicleModels(listOf(vehicleModel))
    }

    /**
     * Stores the candidates and picks one. With current model name A, the list [A, B] selects A,
     * while [A, A, B] or [B, C] selects the first entry; an empty list closes the screen.
     */
    fun applyVehicleModels(list: List<VehicleModel2>) {
        vehicleModels = list
        if (list.isNotEmpty()) {
            // keep the current model only when exactly one entry matches it
            val models = list.filter { it.modelName == vehicleModel.modelName }
            val selected = models.singleOrNull() ?: list.first()
            setVehicleModel(selected)
        } else {
            view?.close()
        }
    }

    override fun onVehiclesFound(vehicleModels: List<VehicleModel2>, vpic: VehicleFilter) {
        view?.hideLoadingIndicator()
        applyVehicleModels(vehicleModels)
    }

    /**
     * A decoded VIN without models, a lookup error and a lookup failure each close the screen
     * without a message.
     */
    override fun onVinDecoded(vpic: VehicleFilter) {
        view?.close()
    }

    override fun onLookupError(call: String?, message: String?) {
        view?.close()
    }

    override fun onLookupFailure(call: String?, message: String?) {
        view?.close()
    }

    /**
     * Deletes the stored vehicle; DeleteVehicleCallback closes the screen on success.
     */
    override fun deleteVehicle() {
        view?.showLoadingIndicator()
        api.deleteVehicle(userVehicle.vehicleId, DeleteVehicleCallback(this))
    }

    override fun onConnectorClicked() {
        view?.openTeslaVehicleNames()
    }

    /**
     * Static entry points for the callbacks, taking the presenter explicitly.
     */
    companion object {
        @JvmStatic
        fun syncTeslaVehicle(presenter: VehiclePresenter, vehicle: TeslaVehicle) {
            presenter.view?.showDeleted()
            presenter.view?.showLoadingIndicator()
            // VinDecodeCallback receives the presenter's VpicLookup, which was built with this
            // presenter as its listener.
            presenter.vehicleSyncer.vpicApi.decodeVin(VinDecodeCallback(presenter.vehicleSyncer, vehicle.vin), vehicle.vin)
        }

        @JvmStatic
        fun fallbackToDefaultModel(presenter: VehiclePresenter) {
            presenter.view?.showSaved()
            presenter.setVehicleModel(presenter.model)
        }
    }

}
