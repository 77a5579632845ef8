/*
 * Drives the EV model picker: it fetches models for a fixed year and the current search text,
 * groups them into manufacturer headers each followed by its sorted model rows, and pushes them to
 * the attached view. In the Tesla flow, takeView first requests tokens through TeslaAuthCallback,
 * which records teslaAuthorized and then calls refreshView. Picking a Tesla model leads to
 * fetching the account's vehicles through VehicleListCallback, and a chosen vehicle ends in
 * showVehicleMatch, paired either with the selected model or with one found by decoding the VIN.
 * Every view call goes through view?, so responses that arrive after dropView skip the screen but
 * still update presenter state.
 */
package app.ev.vehicle

import app.selectcar.VehicleFilter
import app.api.v2.ResponseHandler
import app.api.v2.vin.VinClient
import app.api.v2.vin.VinResponse
import app.settings2.DeviceSettings
import c.a.d.n0.p.entity.VehicleModelEntity
import app.misarel.remote.ApiService
import app.charger.connector.VehicleModel2
import app.tesla.di.TeslaLoginRepository
import com.renlario.juicenetenterprise.R
import io.reactivex.disposables.CompositeDisposable
import app.api.model.TeslaVehicle
import java.util.TreeMap

open class ModelPickerPresenterImpl(
        val api: ApiService,
        val userDataRepository: DeviceSettings,
        val modelYear: Int,
        var searchText: String?,
        var vehicleModels: List<VehicleModel2>?,
        val vpicApi: VinClient,
        val teslaAuthChecker: TeslaLoginRepository
) : ModelPickerPresenter {

    /**
     * Cleared in dropView, which disposes its contents but leaves it usable if a view is taken
     * again.
     */
    val disposables = CompositeDisposable()

    /**
     * Set by takeView and nulled by dropView; while it is null every ?. call on it is skipped.
     */
    var view: ModelPickerView? = null

    /**
     * The EV model selected by the user. For Tesla vehicles, the user also selects a vehicle.
     */
    var selectedModel: VehicleModel2? = null

    /**
     * Set by TeslaAuthCallback after the token request; true makes isTeslaAvailable false, which
     * changes the flag passed to showItems and how onItemSelected handles a Tesla row.
     */
    var teslaAuthorized: Boolean = false

    /**
     * In the Tesla flow the list waits until the token callback calls refreshView, which it does
     * on success and on failure alike; otherwise refreshView shows cached models or loads them.
     */
    override fun takeView(view: ModelPickerView) {
        this.view = view
        if (userDataRepository.isTeslaFlow()) {
            view.showLoadingIndicator()
            teslaAuthChecker.requestInitialTokens(TeslaAuthCallback(this))
        } else {
            refreshView()
        }
    }

    /**
     * Shows the spinner before the request; both outcomes of fetchModels hide it again.
     */
    open fun loadModels() {
        view?.showLoadingIndicator()
        fetchModels()
    }

    /**
     * Searches by the fixed modelYear and the current searchText, with no make filter. A null or
     * empty result shows the empty state and leaves vehicleModels unchanged, so a later
     * refreshView still shows the older list. A non-empty result replaces vehicleModels; if no
     * model in it has a manufacturer, buildItems returns nothing and the empty state is shown as
     * well.
     */
    fun fetchModels() {
        api.searchVehicleModels(modelYear, searchText, null, object : ApiService.ApiCallback<List<VehicleModel2>>() {
            override fun onError(errorMessage: String) {
                view?.hideLoadingIndicator()
                view?.showErrorMessage(errorMessage)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(result: List<VehicleModel2>?) {
                val models = result as List<VehicleModel2>?
                view?.hideLoadingIndicator()

                if (models == null || models.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    vehicleModels = models
                    val items = buildItems()
                    if (items.isEmpty()) {
                        view?.showEmptyState()
                    } else {
                        view?.showItems(items, isTeslaAvailable())
                    }
                }
            }
        })
    }

    override fun onSearchTextChanged(searchText: String) {
        // Stored before loadModels because fetchModels reads the field, not a parameter.
        this.searchText = searchText
        loadModels()
    }

    /**
     * Converts the entities into models and rebuilds the list; a null input sets vehicleModels to
     * null, which yields no items and the empty state.
     */
    fun onVehicleModelsLoaded(items: List<VehicleModelEntity>?) {
        view?.hideLoadingIndicator()
        vehicleModels = items?.let { VehicleModelEntity.toModels(it) }

        val modelItems = buildItems()
        if (modelItems.isEmpty()) {
            view?.showEmptyState()
        } else {
            view?.showItems(modelItems, isTeslaAvailable())
        }
    }

    /**
     * True only in the Tesla flow while teslaAuthorized is false; in onItemSelected it makes a
     * Tesla row set the refreshing state instead of fetching vehicles.
     */
    fun isTeslaAvailable(): Boolean {
        return userDataRepository.isTeslaFlow() && !teslaAuthorized
    }

    /**
     * Detaching keeps selectedModel, vehicleModels and teslaAuthorized, so a later takeView or
     * onRestore can reuse them.
     */
    override fun dropView() {
        disposables.clear()
        view = null
    }

    /**
     * Only model rows act, since only they carry a parent manufacturer item. The model is matched
     * on model name and manufacturer name: with duplicates the first one wins, and with no match
     * nothing changes. Example: the row 'Model 3' under 'Tesla' picks the first model named 'Model
     * 3' whose manufacturer is named 'Tesla'.
     */
    override fun onItemSelected(item: VehicleModelItem) {
        if (item.itemType == ModelListItemType.EV_MODEL && item.manufacturer != null) {
            val selectedModel = vehicleModels?.firstOrNull { vehicle ->
                vehicle.modelName == item.itemName &&
                        vehicle.manufacturer.name == item.manufacturer.itemName
            }

            if (selectedModel == null) {
                return
            }

            this.selectedModel = selectedModel

            // A Tesla choice is kept in selectedModel and completed later by VehicleListCallback
            // or onContinue; other makes are reported at once.
            if (item.manufacturerType == ModelBrand.TESLA) {
                if (isTeslaAvailable()) {
                    view?.setRefreshing(true)
                } else {
                    view?.showLoadingIndicator()
                    api.fetchTeslaVehicles(VehicleListCallback(this))
                }
            } else {
                this.selectedModel?.let { vehicle -> view?.showModelChosen(vehicle) }
            }
        }
    }

    override fun onCancel() {
        // Undoes the refreshing state that onItemSelected sets for a Tesla row.
        view?.setRefreshing(false)
    }

    override fun onReload() {
        loadModels()
    }

    override fun onContinue() {
        // Does nothing if no model has been chosen.
        selectedModel?.let { vehicle -> view?.showModelChosen(vehicle) }
    }

    override fun onFetchVehicles() {
        view?.showLoadingIndicator()
        // Can run without a selectedModel; VehicleListCallback then shows the vehicle list, or
        // nothing for an empty account.
        api.fetchTeslaVehicles(VehicleListCallback(this))
    }

    override fun onVehicleSelected(teslaVehicleModel: TeslaVehicle) {
        // If we already have a vehicle selected, then we can go ahead and use it - otherwise
        // look it up by VIN.
        val model = selectedModel

        if (model != null) {
            notifyVehicleMatched(teslaVehicleModel, model)
        } else {
            view?.showLoadingIndicator()
            // The decoded VIN becomes a VehicleFilter, and fetchModelsFor then matches the vehicle
            // with the first model the search returns.
            vpicApi.decodeVin(object : ResponseHandler<VinResponse?>() {
                override fun onError(errorMessage: String) {
                    view?.hideLoadingIndicator()
                    view?.showErrorMessage(errorMessage)
                }

                override fun onSuccess(result: VinResponse?) {
                    view?.hideLoadingIndicator()
                    fetchModelsFor(teslaVehicleModel, VehicleFilter(result?.results))
                }
            }, teslaVehicleModel.vin)
        }
    }

    /**
     * A null list triggers loadModels. A cached list, including one passed to the constructor, is
     * shown without a request, and an empty list shows no items.
     */
    fun refreshView() {
        if (vehicleModels == null) {
            loadModels()
        } else {
            view?.showItems(buildItems(), isTeslaAvailable())
        }
    }

    override fun onRestore() {
        // Shows nothing without a selection.
        selectedModel?.let { vehicle -> view?.showModelChosen(vehicle) }
    }

    /**
     * Searches by the filter's year, model and make, using 2020 when no year is present, and
     * matches the Tesla vehicle with the first result. A null or empty result shows a status
     * message instead. Neither vehicleModels nor selectedModel is changed.
     */
    open fun fetchModelsFor(teslaVehicleModel: TeslaVehicle, vehicleFilter: VehicleFilter) {
        view?.showLoadingIndicator()
        api.searchVehicleModels(vehicleFilter?.year ?: 2020, vehicleFilter?.model, vehicleFilter?.make, object : ApiService.ApiCallback<List<VehicleModel2>>() {
            override fun onError(errorMessage: String) {
                view?.hideLoadingIndicator()
                view?.showErrorMessage(errorMessage)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(result: List<VehicleModel2>?) {
                val models = result as List<VehicleModel2>?
                view?.hideLoadingIndicator()
                if (models == null || models.isEmpty()) {
                    view?.showStatus(R.string.didnt_find_any_models)
                } else {
                    notifyVehicleMatched(teslaVehicleModel, models[0])
                }
            }
        })
    }


    /**
     * Groups models by manufacturer name in a TreeMap, so manufacturers come out in String order.
     * Each header is followed by its model names, sorted, with duplicates kept and models lacking
     * a manufacturer dropped. Example: Tesla/Model Y, Nissan/Leaf and Tesla/Model 3 give Nissan,
     * Leaf, Tesla, Model 3, Model Y.
     */
    fun buildItems(): List<VehicleModelItem> {
        if (vehicleModels == null) return emptyList()

        val tempMap = TreeMap<String, MutableList<String>>()
        for (model in vehicleModels!!) {
            val manufacturer = model.manufacturer ?: continue
            if (tempMap.containsKey(manufacturer.name)) {
                val models = tempMap[manufacturer.name]
                models?.add(model.modelName)
            } else {
                tempMap[manufacturer.name] = mutableListOf(model.modelName)
            }
        }

        val items = ArrayList<VehicleModelItem>()
        for (key in tempMap.keys) {
            // A manufacturer counts as Tesla when its name equals the brand keyword, ignoring
            // case. Its model rows copy that type and point back to the header, which
            // onItemSelected relies on.
            val type = if (key.equals(ModelBrand.TESLA.keyword, ignoreCase = true)) {
                ModelBrand.TESLA
            } else {
                ModelBrand.OTHER
            }

            val manufacturer = VehicleModelItem(key, ModelListItemType.EV_MANUFACTURER, type)
            items.add(manufacturer)

            val models = tempMap[key]!!
            if (models.size > 1) {
                models.sort()
            }

            for (model in models) {
                items.add(VehicleModelItem(model, ModelListItemType.EV_MODEL, manufacturer.manufacturerType, manufacturer))
            }
        }

        return items
    }

    /**
     * Single exit for a successful match, used by the direct path, the VIN path and
     * VehicleListCallback.
     */
    fun notifyVehicleMatched(teslaVehicleModel: TeslaVehicle, vehicleModel: VehicleModel2) {
        view?.showVehicleMatch(teslaVehicleModel, vehicleModel)
    }

    companion object {
        /**
         * Lets VehicleListCallback hand the vehicle list to the presenter's view; it does nothing
         * while no view is attached.
         */
        fun setVehicles(presenter: ModelPickerPresenterImpl, vehicles: List<TeslaVehicle>) {
            presenter.view?.showVehicles(vehicles)
        }
    }
}
