/*
 * Map screen that shows charging stations around the user. Once the map is ready, it starts
 * location updates. The first fix, or the default location when none is available, goes to the
 * presenter. The presenter centres the camera, requests stations and places markers through
 * addMarker. A first tap on a marker opens its info window, and a second tap asks the presenter
 * for that station's details, which open in a new activity. Camera moves are passed on through a
 * listener built on this fragment.
 */
package app.map.stations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charger.ChargerSummary
import app.location.DefaultLocation
import app.location.prompt.LocationPermissionFragment
import app.map.marker.MarkerModel
import app.ui.binding.SingleViewBinding
import app.util.getScreenWidth
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.ArrayList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln

class StationsMapFragment: LocationPermissionFragment(), StationsMapView, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {

    private lateinit var binding: SingleViewBinding
    lateinit var mPresenter: StationsMapPresenter
    @JvmField var map: GoogleMap? = null
    private val title = "Location Maps Screen"
    private val markers = ArrayList<Marker>()
    /**
     * Tag of the marker whose info window the last first tap opened, or null when there is none.
     */
    private var selectedTag: Any? = null

    override fun getScreenName(): String {
        return title
    }

    override fun addMarker(markerModel: MarkerModel) {
        // A model without an icon resource gives a null icon, which the map draws as its default
        // marker.
        val markerIcon = markerModel.type.icon?.let {
            BitmapDescriptorFactory.fromResource(it)
        }
        val gMarker = map?.addMarker(MarkerOptions()
                .title(markerModel.title)
                .icon(markerIcon)
                .position(markerModel.coordinates.run { LatLng(first, second) }))
        // onMarkerClick later hands this tag to the presenter as a station id, through toString.
        gMarker?.tag = markerModel.tag
        // Before onMapReady, map is null and nothing is added or recorded.
        gMarker?.let {
            markers.add(it)
        }
    }

    override fun openDeviceDetails(deviceModel: ChargerSummary) {
        startActivity(Intent(activity, DeviceDetailsActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }
    override fun moveCamera(latitude: Double, longitude: Double) {
        var builder = CameraPosition.Builder().target(LatLng(latitude, longitude))

        // zoom level at which the screen width spans about 32 km
        val scale = requireActivity().getScreenWidth()/(context!!.resources.displayMetrics.densityDpi / 160.0)
        // Example: 1080 px wide at 480 dpi gives scale 1080/(480/160)=360. At latitude 0:
        // 360·40075004/(32000·256) ≈ 1761, log2 ≈ 10.78. densityDpi/160.0 is floating-point
        // division, so 420 dpi gives 2.625.
        val zoom = ln(scale * cos(latitude * PI / 180.0) * EARTH_CIRCUMFERENCE_METERS/(32000 * TILE_SIZE_SCALE))/ ln(2.0)
        val position = builder.zoom(zoom.toFloat()).build()
        val update = CameraUpdateFactory.newCameraPosition(position)
        // Before onMapReady sets map, the animation is skipped.
        map?.animateCamera(update)
    }

    override fun onLocationUnavailable() {
        // The default location is treated as a fix, so stations still load around it.
        onLocationChanged(DefaultLocation.defaultLocation.first, DefaultLocation.defaultLocation.second)
    }

    override fun onLocationGranted() {
        startLocationUpdates()
    }

    override fun onLocationChanged(lat: Double, lng: Double) {
        // Several providers may each answer their single request. Removing updates after the first
        // fix stops later answers from loading the stations again.
        getLocationHelper()?.apply { locationManager.removeUpdates(this) }
        mPresenter.loadStationsAt(lat, lng)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val screen = inflater.inflate(R.layout.fragment_stations_map, null, false)
        binding = SingleViewBinding(screen)
        return screen
    }

    override fun onDestroy() {
        super.onDestroy()
        // dropView detaches the presenter's view and disposes the camera subscription.
        mPresenter.dropView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.setOnMarkerClickListener(this)
        getLocationHelper()?.listener = this
        startLocationUpdates()
        map?.setOnCameraMoveListener(CameraMoveListener(this))
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Tapping marker A first opens its window and returns false, so the map also applies its
        // default handling. Tapping A again while its window is open falls through and selects the
        // station. Tapping B while A is open selects B's window instead.
        if (!marker.isInfoWindowShown && (selectedTag == null || selectedTag != marker.tag)) {
            selectedTag = marker.tag
            marker.showInfoWindow()
            return false
        }
        selectedTag = null
        mPresenter.selectStation(marker.tag.toString())
        // Returning true consumes the tap, so the map skips its default handling.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the map is requested, so the presenter has a view by the
        // time a location arrives.
        mPresenter.takeView(this)
        // Without a map fragment under R.id.map, onMapReady never runs and location updates never
        // start.
        val f: SupportMapFragment? =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        f?.getMapAsync(this)
    }

    companion object {
        const val DEFAULT_FLAGS2 = 0
        /**
         * Pixel width of the whole world at zoom 0, as used in the moveCamera formula.
         */
        const val TILE_SIZE_SCALE = 256.0
        /**
         * Earth's equatorial circumference in metres.
         */
        const val EARTH_CIRCUMFERENCE_METERS = 40075004
    }
}
