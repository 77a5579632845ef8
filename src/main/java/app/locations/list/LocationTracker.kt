package app.locations.list

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Receives location fixes for a screen. The screen registers this tracker with locationManager
 * for each provider it wants and is told of every fix, or that location services must be turned
 * on or the permission asked for.
 */
class LocationTracker(val locationManager: LocationManager) : LocationListener {
    val providers: List<String> = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)

    var listener: LocationTrackerListener? = null

    private var lastLocation: Location? = null

    interface LocationTrackerListener {
        fun onLocationRequired()
        fun onLocationPermissionRequired()
        fun onLocationChanged(lat: Double, lng: Double)
    }

    /**
     * Whether location services are turned on.
     */
    fun isAvailable(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    fun hasLastLocation(): Boolean = lastLocation != null

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        listener?.onLocationChanged(location.latitude, location.longitude)
    }

    /**
     * Services turned off while the screen waits for a fix.
     */
    override fun onProviderDisabled(provider: String) {
        if (!isAvailable()) {
            listener?.onLocationRequired()
        }
    }
}
