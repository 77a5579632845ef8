package app.ev.vehicle

import app.charger.connector.VehicleModel2
import app.settings2.DeviceSettings
import app.misarel.remote.ApiService
import app.vehicle.db.VehicleModelRepository
import app.tesla.di.TeslaLoginRepository
import app.selectcar.VehicleFilter
import app.api.v2.vin.VinClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.model.TeslaVehicle

/**
 * Overrides model lookup so answers come from the local repository evDB first, falling back to the
 * superclass behaviour. The constructor dereferences api with !!, so a null api throws at
 * construction. fetchModelsFor queries by year, model and make, with nulls replaced by empty
 * strings. Results that pass NonEmptyPredicate go to VehicleSelectConsumer. Errors and completion
 * both hand the request to super.fetchModelsFor. loadModels shows the loading indicator and then
 * queries by year alone, or by year and manufacturer when search text is present.
 */
class TeslaModelsPresenter(api: ApiService?,
                           repository: DeviceSettings,
                           modelYear: Int,
                           searchText: String?,
                           vehicleModels: List<VehicleModel2>?,
                           private val evDB: VehicleModelRepository,
                           vpicApi: VinClient,
                           teslaAuthChecker: TeslaLoginRepository
): ModelPickerPresenterImpl(api!!, repository, modelYear, searchText, vehicleModels, vpicApi, teslaAuthChecker) {

    override fun fetchModelsFor(
        teslaVehicleModel: TeslaVehicle,
        vehicleModel: VehicleFilter
    ) {
        // All subscriptions go into the inherited disposables, so the superclass's teardown also
        // cancels them.
        disposables.add(evDB.findByFilter(vehicleModel.year, vehicleModel.model ?: "", vehicleModel.make ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(NonEmptyPredicate.INSTANCE)
            .subscribe(VehicleSelectConsumer(this, teslaVehicleModel),
                { super.fetchModelsFor(teslaVehicleModel, vehicleModel) },
                { super.fetchModelsFor(teslaVehicleModel, vehicleModel) })
        )
    }

    override fun loadModels() {
        view?.showLoadingIndicator()

        if(searchText.isNullOrBlank()){
            disposables.add(evDB.findByYear(modelYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListConsumer(this), ShowErrorConsumer(this)))
        } else {
            // searchText was checked as non-blank just above, so the !! here relies on that check.
            disposables.add(evDB.findByYearAndManufacturer(modelYear, searchText!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(NonEmptyListPredicate.INSTANCE)
                .subscribe(ListUpdateConsumer(this),
                    ErrorConsumer(this),
                    OnCompleteAction(this))
            )
        }
    }


}
