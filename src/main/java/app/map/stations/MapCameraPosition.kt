/*
 * Holds a camera's centre and visible region, and derives a search radius in metres from them.
 */
package app.map.stations

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion

data class MapCameraPosition(val latitude: Double,
                             val longitude: Double,
                             val visibleRegion: VisibleRegion) {
    /**
     * Half the diagonal from the far-left corner to the near-right corner, as measured by
     * Location.distanceBetween. For example, a 10 000 m diagonal gives 5000.
     */
    val radius: Float
        get() {

            val bounds = visibleRegion
            val results = FloatArray(1)
            Location.distanceBetween(bounds.farLeft.latitude,
                    bounds.farLeft.longitude,
                    bounds.nearRight.latitude,
                    bounds.nearRight.longitude,
                    results)
            return results[0]/2
        }
}
