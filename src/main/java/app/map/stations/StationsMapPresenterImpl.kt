/*
 * Presenter for the stations map. It holds the view, a cache of station details by id, and the
 * RxJava subscription for camera positions. When no initial marker is given, loadStationsAt
 * searches around the point with radius 16000 for up to 1000 stations. It then subscribes to
 * camera positions and centres the view, either on the initial marker or on the point with a user
 * marker. selectStation fetches details for a cached station, and dropView clears the view and
 * disposes the subscription.
 */
package app.map.stations

import android.util.Pair
import app.misarel.remote.ApiService
import app.map.marker.MarkerModel
import app.map.marker.MarkerType
import app.util.ifNull
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.v2.model.StationDetails
import java.util.HashMap
import java.util.concurrent.TimeUnit
import c.a.d.f0.filter.StationsFilter

class StationsMapPresenterImpl(val api: ApiService,
                               private val initialMarker: MarkerModel?) : StationsMapPresenter {
    override fun selectStation(id: String?) {
        // A null or unknown id misses the cache, so nothing happens and no loading indicator
        // appears.
        val station = stationCache[id]
        station?.apply {
            val stationId = getId()
            view?.showLoadingIndicator()
            api.fetchChargerDetails(stationId, StationDetailCallback(this@StationsMapPresenterImpl))
        }
    }
    var view: StationsMapView? = null
    private var disposable: Disposable? = null
    val stationCache = HashMap<String, StationDetails>()
    /**
     * onCameraChanged forwards positions here. With no listener set, they are dropped.
     */
    var listener: CameraChangeListener? = null
    override fun dropView() {
        view = null
        // After this, pending API callbacks find a null view and do nothing.
        disposable?.dispose()
    }

    override fun onCameraChanged(mapCameraPosition: MapCameraPosition) {
        listener?.onCameraChanged(mapCameraPosition)
    }

    override fun loadStationsAt(lat: Double, lng: Double) {
        initialMarker.ifNull {
            view?.showLoadingIndicator()

            val filter = listOf("units.state")
            api.fetchStationDetails(StationsFilter(
                    latitude = lat,
                    longitude = lng,
                    include = filter,
                    radius = 16000,
                    count = 1000), StationsFetchCallback(this))
        }
        // distinctUntilChanged compares positions with data-class equality. Events reach
        // RegionChangeConsumer only after a one-second debounce.
        disposable = Observable.create(CameraRegionSource(this))
                .distinctUntilChanged()
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(RegionChangeConsumer(this))
        // apply returns the marker itself, so the check is null only when there is no initial
        // marker. In that case the camera centres on the given point and a USER marker marks it.
        if (initialMarker?.apply {
                    view?.moveCamera(coordinates.run { first }, coordinates.run { second })
                    view?.addMarker(this)
                } == null) {
            view?.moveCamera(lat, lng)
            view?.addMarker(MarkerModel(MarkerType.USER, null, null, Pair(lat, lng)))
        }
    }

    override fun takeView(view: StationsMapView) {
        this.view = view
    }

    companion object {
        /**
         * The single STATION value's icon is reassigned for each station just before that
         * station's model is built. Each marker therefore depends on addMarker reading the icon
         * within the same iteration. With a null view, no markers are added.
         */
        fun addStationMarkers(presenter: StationsMapPresenterImpl, list: List<StationDetails>) {
            list.forEach {
                val type = MarkerType.STATION
                type.icon = type.markerIcon(it)
                presenter.view?.addMarker(MarkerModel(type,
                        it.getId(),
                        it.getName(),
                        it.getLocation().getCoordinates().run {
                            // Latitude comes first, matching the LatLng(first, second) that
                            // addMarker builds.
                            Pair(getLatitude(), getLongitude())
                        }))
            }
        }

    }
}
