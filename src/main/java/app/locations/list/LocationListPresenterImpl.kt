/*
 * Keeps the last requested coordinates and the last fetched records, and turns records into
 * LocationItem rows for the view. refresh uses the callback-style API with LocationsLoadCallback.
 * The near and radius loads run as RxJava Singles on the io scheduler and deliver results on the
 * main thread. The view is null between dropView and takeView, so every view call is null-safe.
 * Results that arrive while no view is attached are not shown.
 */
package app.locations.list

import androidx.core.util.Pair
import app.device.locations.LocationRecord
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.tree.Range
import app.util.ifNull
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LocationListPresenterImpl(@JvmField val api: ApiService,
                                val userDataRepository: DeviceSettings) : LocationListPresenter {

    @JvmField var view: LocationListView? = null

    @JvmField var locations: List<LocationRecord>? = null
    /**
     * Starts at the same pair the fragment uses as its fallback. Every loadLocationsNear call
     * overwrites it, whether or not a fetch follows, so refresh always uses the latest
     * coordinates.
     */
    private var latLng = Pair(90.0, 135.0)

    /**
     * Maps records one to one and keeps their order. A record without location or energyTotals
     * yields null address or port fields.
     */
    fun toLocationItems(list: List<LocationRecord>): List<LocationItem> {
        val resultList = mutableListOf<LocationItem>()

        for (item in list) {
            val locationItem = LocationItem(name = item.name,
                                            address = item.location?.formatAddress(),
                                            distance = item.distance,
                                            availablePorts = item.energyTotals?.total,
                                            totalPorts = item.energyTotals?.first)
            resultList.add(locationItem)
        }
        return resultList
    }

    override fun dropView() {
        view = null
        // Clearing disposes the current subscriptions but keeps the CompositeDisposable usable,
        // so loads added later still run.
        disposables.clear()
    }

    /**
     * Always calls the API with the stored coordinates, whatever is cached. LocationsLoadCallback
     * then replaces the cache.
     */
    override fun refresh() {
        val lat = latLng.first
        val lng = latLng.second
        view?.showLoading()
        api.fetchNearbyLocations(Range(lat, lng), LocationsLoadCallback(this))
    }

    override fun showAddVehicleAlert(showAddVehicleAlert: Boolean) {
        if (showAddVehicleAlert && userDataRepository.isAddVehicleAllowed) {
            view?.openVinScanner(false, false)
        }
    }

    override fun loadLocationsNear(lat: Double, lon: Double) {
        latLng = Pair(lat, lon)
        locations.ifNull {
            // The subscription goes into disposables, so dropView cancels it. The doOnSubscribe
            // hook runs at start, and the doAfterTerminate hook runs after either success or
            // error.
            disposables.add(Single.create(LocationSubscriber(this, lat, lon))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(LoadingShowConsumer(this))
                .doAfterTerminate(LoadingHideAction(this))
                .subscribe(ListConsumer(this), ErrorMessageConsumer(this)))
        }
    }

    /**
     * Uses the same scheduler setup as loadLocationsNear, but depends only on the radius, not on
     * latLng or the cache.
     */
    override fun loadLocationsWithin(radius: Int) {
            Single.create(PageSubscriber(this, radius))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(LoadingStartConsumer(this))
                .doAfterTerminate(HideLoadingAction(this))
                .subscribe(ListFilterConsumer(this), LocalizedErrorConsumer(this))
    }

    override fun takeView(view: LocationListView) {
        this.view = view
    }

    /**
     * Cleared, not disposed, in dropView, so it stays usable for later loads.
     */
    @JvmField val disposables = CompositeDisposable()
}
