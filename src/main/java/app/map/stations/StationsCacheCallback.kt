/*
 * Stores fetched stations in the presenter's cache by id, keeping the first entry seen for each
 * id. It then adds a marker for every station in the list, including ones already cached. Errors
 * are only logged, and the loading indicator is left as it is.
 */
package app.map.stations

import android.util.Log
import app.misarel.remote.ApiService
import io.swagger.client.v2.model.StationDetails

class StationsCacheCallback(private val presenter: StationsMapPresenterImpl) : ApiService.ApiCallback<List<StationDetails>>() {
    override fun onError(reason: String) {
        Log.e("StationsCacheCallback", "reason $reason")
    }

    override fun onSuccess(stations: List<StationDetails>) {
        stations.forEach { item ->
            if (!presenter.stationCache.containsKey(item.getId())) {
                presenter.stationCache[item.getId()] = item
            }
        }
        StationsMapPresenterImpl.addStationMarkers(presenter, stations)

    }
}
