/*
 * Wraps a LocationManager as a LocationListener and passes location fixes to one
 * LocationTrackerListener as latitude and longitude. The first fix is always passed on. Later
 * fixes are passed on only when they are far enough from the last one passed on, which is kept in
 * lastLocation. isLocationAvailable reports whether location is switched on, using a check chosen
 * by API level.
 */
package location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.core.location.LocationManagerCompat

class LocationTracker(var locationManager: LocationManager) : LocationListener {
    val providers: ArrayList<String> = arrayListOf(
        LocationManager.NETWORK_PROVIDER,
        LocationManager.GPS_PROVIDER
    )

    var listener: LocationTrackerListener? = null
    /**
     * The last fix passed to the listener, not the last one received; null until the first fix.
     */
    var lastLocation: Location? = null

    interface LocationTrackerListener {
        fun onLocationChanged(lat: Double, lng: Double)
        fun onLocationLost()
        fun onLocationFound()
    }

    fun isLocationAvailable(): Boolean {
        val lm = locationManager

        // From API level 28 the check is handed to LocationManagerCompat.isLocationEnabled; below
        // that, either the network or the GPS provider being enabled counts as available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LocationManagerCompat.isLocationEnabled(lm)
        } else {
            return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    override fun onLocationChanged(location: Location) {
        if (lastLocation == null) {
            lastLocation = location
            listener?.onLocationChanged(location.latitude, location.longitude)
        } else {
            // only moves of more than 100 m are reported
            if (lastLocation!!.distanceTo(location) > 100) {
                // Distance is measured from the last reported fix, so small moves add up: two 80 m
                // steps in a line are dropped and then reported, since the second is 160 m away.
                lastLocation = location
                listener?.onLocationChanged(location.latitude, location.longitude)
            }
        }
    }

    override fun onProviderDisabled(s: String) {
    }

    override fun onProviderEnabled(s: String) {
    }

    override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {
    }
}
