/*
 * Loads the default vehicle model data from the local repository once a view attaches. It also
 * builds a separate picker presenter for each year page that asks for one. attachView subscribes
 * on the IO scheduler and delivers on the main thread. The consumer pair depends on whether
 * vehicleFilter is set. dropView clears the view and the disposables, so any load still pending is
 * discarded, and takeView only reassigns the view without starting a new load. openModelPicker
 * chooses its AppHelper factory from useTeslaApi and installs the resulting presenter into the
 * given list fragment.
 */
package app.ev.vehicle

import androidx.fragment.app.Fragment
import app.charger.connector.VehicleModel2
import app.settings2.DeviceSettings
import app.misarel.remote.ApiService
import app.vehicle.db.VehicleModelRepository
import app.tesla.di.TeslaLoginRepository
import com.renlario.juicenetenterprise.ev.models_list.ModelsListFragment
import device.notification.AppHelper
import app.selectcar.VehicleFilter
import app.api.v2.vin.VinClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

// User picks the make and model of their EV
open class ModelsPresenter(private var api: ApiService,
                           private val repository: DeviceSettings,
                           @JvmField var vehicleFilter: VehicleFilter?,
                           @JvmField val vehicleModels: List<VehicleModel2>?,
                           private val evDB: VehicleModelRepository,
                           private val vpicApi: VinClient,
                           private val teslaAuthChecker: TeslaLoginRepository): ModelNavigator {

    private val disposables = CompositeDisposable()
    @JvmField val firstModelYear = 1995
    @JvmField var view: ModelListView? = null
    @JvmField var useTeslaApi: Boolean = false

    override fun takeView(view: Any) {
        this.view = view as ModelListView
    }

    override fun attachView(view: ModelListView) {
        this.view = view
        // A non-null vehicleFilter routes the result and errors to the vehicle consumers instead of
        // the plain list ones.
        if(vehicleFilter != null){
            disposables.add(getOldestModelObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleListConsumer(this),
                    ErrorWithVehicleConsumer(this)))
        } else {
            disposables.add(getOldestModelObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListLoadedConsumer(this),
                    FallbackErrorConsumer(this)))
        }
    }

    /**
     * Clearing the CompositeDisposable disposes the in-flight subscriptions but still allows new
     * ones to be added later.
     */
    override fun dropView() {
        view = null
        disposables.clear()
    }

    /**
     * Returns the years in descending order, from the current year down to oldestYear inclusive.
     * With current year Y and oldestYear Y-2 the result is [Y, Y-1, Y-2]. If oldestYear is later
     * than Y, the list holds only Y.
     */
    fun buildYearRange(oldestYear: Int): List<Int>{
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)

        val builder = mutableListOf(thisYear)
        var y = thisYear - 1
        // The post-decrement compares the old y and then lowers it, so y+1 is exactly the year
        // that just passed the check.
        while(oldestYear <= y--){
            builder.add(y+1)
        }
        return builder.toList()
    }

    internal fun getOldestModelObservable() =
        evDB.getDefault().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun openModelPicker(
        fragment: Fragment,
        year: Int,
        searchPhrase: String?,
        matches: List<VehicleModel2>?
    ) {
        // Each branch casts the component to its concrete type and the fragment to
        // ModelsListFragment; a different runtime type throws ClassCastException.
        if(useTeslaApi){
            val component = AppHelper.createDeviceSession(year, searchPhrase, api, repository, matches, vpicApi, teslaAuthChecker)
            component as ListComponentImpl
            (fragment as ModelsListFragment).mPresenter = component.presenterProvider.get()
        } else {
            val component = AppHelper.createConnection(year, searchPhrase, api, repository, matches, evDB, vpicApi, teslaAuthChecker)
            component as PresenterComponentImpl
            (fragment as ModelsListFragment).mPresenter = component.presenterProvider.get()
        }
    }
}
