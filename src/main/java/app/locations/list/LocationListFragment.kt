/*
 * Shows nearby locations in a RecyclerView and connects the Android lifecycle and the device
 * location provider to a LocationListPresenter. onCreateView builds the binding. onViewCreated
 * attaches the presenter, installs an adapter with an empty list and may trigger the add-vehicle
 * prompt. onStart registers this fragment as the location helper's listener and starts location
 * updates. Location callbacks and adapter clicks become presenter loads, and the presenter sends
 * item lists back through setLocations or showLocations. mPresenter is never assigned here, so it
 * must be set before the view is created.
 */
package app.locations.list

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.add.PermissionHelper
import app.device.locations.LocationRecord
import app.enterprise.common.DistanceUnit
import app.location.prompt.LocationPermissionFragment
import locationlist.LocationsAdapter
import app.ui.binding.RecyclerBinding
import app.util.setVisibleOrGone
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.ev.scanner_vin.VinScannerActivity
import com.renlario.juicenetenterprise.location.details.LocationDetailsActivity
import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity
import java.io.Serializable


class LocationListFragment : LocationPermissionFragment(),
                             LocationListView,
                             SwipeRefreshLayout.OnRefreshListener,
                             LocationsAdapter.LocationAdapterListener {

    /**
     * The adapter reports a radius choice, and the presenter loads locations within that radius.
     */
    override fun onItemClick(radius: Int) {
        mPresenter.loadLocationsWithin(radius)
    }

    override fun onLocationUnavailable() {
        // Falls back to the same fixed coordinate pair the presenter uses as its initial latLng.
        mPresenter.loadLocationsNear(90.0, 135.0)
    }

    /**
     * The cast lets the record list go in as a Serializable extra. Both detail screens use the
     * same extra key and request code 823.
     */
    override fun openLocationDetailsV2(locationsDetailsListV2: List<LocationRecord>) {
        val locationDetailsIntent = Intent(activity, LocationDetailsV2Activity::class.java)
        locationDetailsIntent.putExtra("LOCATION_MODEL_KEY", locationsDetailsListV2 as Serializable)
        startActivityForResult(locationDetailsIntent, 823)
    }

    override fun openLocationDetails(locationDetails: ListItem) {
        val locationDetailsIntent = Intent(activity, LocationDetailsActivity::class.java)
        locationDetailsIntent.putExtra("LOCATION_MODEL_KEY", locationDetails)
        startActivityForResult(locationDetailsIntent, 823)
    }

    override fun getScreenName() = "Location list Screen"

    /**
     * Both dialog texts are fixed resources, so the cause of the failure is not shown.
     */
    override fun showLoadError() {
        showAlert(getString(R.string.error_load_locations_title_dialog),
                  getString(R.string.illegal_response_error_text))
    }

    /**
     * Forwards each location fix to the presenter, which stores the coordinates for later
     * refreshes.
     */
    override fun onLocationChanged(lat: Double, lon: Double) {
        mPresenter.loadLocationsNear(lat, lon)
    }

    override fun openVinScanner(fromB2c: Boolean, skipAddLaterFlow: Boolean) {
        val intent = Intent(activity, VinScannerActivity::class.java)
        intent.putExtra("FROM_B2C_KEY", fromB2c)
        intent.putExtra("SKIP_ADD_LATER_FLOW_KEY", skipAddLaterFlow)
        startActivity(intent)
    }

    override fun showLoading() {}

    /**
     * Replaces the adapter's items and redraws the whole list. If the adapter is still null,
     * before onViewCreated, the list is dropped and the empty-view condition is false.
     */
    override fun setLocations(locationListVM: List<LocationItem>) {
        adapter?.let {
            it.items = locationListVM
            it.notifyDataSetChanged()
        }
        binding.emptyView.setVisibleOrGone(adapter != null && adapter!!.itemCount == 0)
    }

    /**
     * Both branches end with the same adapter update as setLocations. With no adapter attached,
     * the null check inside setLocations leaves the list unshown.
     */
    override fun showLocations(locationsListVM: List<LocationItem>) {
        if (binding.recyclerView.adapter != null) {
            adapter?.let {
                it.items = locationsListVM
                it.notifyDataSetChanged()
            }
            binding.emptyView.setVisibleOrGone(adapter != null && adapter!!.itemCount == 0)
        } else {
            setLocations(locationsListVM)
        }
    }

    override fun onRefresh() {
        mPresenter.refresh()
    }

    /**
     * Notifies the optional RefreshListener. Nothing happens when none is set.
     */
    override fun hideRefreshing() {
        listener?.onRefreshComplete()
    }

    /**
     * Locations are requested only when both a context and a location helper exist. With fine
     * location granted, updates come from the first enabled provider at most every 10 * 1000 =
     * 10000 ms and after 100 m of movement. If no last fix is known, the helper's listener is
     * asked for a location. Without the permission, its listener is asked for permission instead.
     * handled becomes true in both branches, so the fixed-coordinate fallback runs only when the
     * context or helper is missing.
     */
    override fun onLocationGranted() {
        val context = this.context
        var handled = false
        if (context != null) {
            getLocationHelper()?.let { locationTracker ->

                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasLocationPermission(context)) {

                        // Request updates only from the first enabled provider
                        for (provider in locationTracker.providers) {
                            if (locationTracker.locationManager.isProviderEnabled(provider)) {
                                locationTracker.locationManager.requestLocationUpdates(provider,
                                                                                        10 * 1000,
                                                                                        100f,
                                                                                        locationTracker)
                                break
                            }
                        }
                    }

                    if (!locationTracker.hasLastLocation()) {
                        locationTracker.listener?.onLocationRequired()
                    }
                } else {
                    locationTracker.listener?.onLocationPermissionRequired()
                }
                handled = true
            }
        }
        if (!handled) {
            onLocationUnavailable()
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered before onLocationGranted so that callbacks from the updates
        // it starts reach this fragment.
        getLocationHelper()?.listener = this
        onLocationGranted()
    }

    override fun onStop() {
        super.onStop()
        getLocationHelper()?.let {
            // Matches requestLocationUpdates in onLocationGranted, where the tracker itself was
            // passed as the update listener.
            it.locationManager.removeUpdates(it)
        }
    }

    /**
     * Lets an outside party learn when a refresh finishes.
     */
    interface RefreshListener {
        fun onRefreshComplete()
    }

    override fun onResume() {
        super.onResume()
        // takeView only stores the reference, so attaching again after onViewCreated just replaces
        // it with this same fragment.
        mPresenter.takeView(this)
    }

    override fun onPause() {
        super.onPause()
        // dropView also clears the presenter's disposables, so nearby loads still running when the
        // fragment pauses are cancelled.
        mPresenter.dropView()
    }

    /**
     * Never assigned in this class, so it stays null unless set elsewhere.
     */
    private var listener: RefreshListener? = null
    /**
     * Created in onViewCreated. Until then, list updates are dropped.
     */
    private var adapter: LocationsAdapter? = null

    lateinit var binding: RecyclerBinding
    lateinit var mPresenter: LocationListPresenter

    /**
     * The layout is inflated without a parent and its views are looked up by hand. missingId
     * tracks which lookup failed, so the exception names the missing view. For example, if the
     * empty view is found but the list is not, the message names location_list_view. The root is
     * cast to RelativeLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_location_list, null, false)
        var missingId = R.id.empty_view
        val emptyView = view.findViewById<TextView>(R.id.empty_view)
        if (emptyView != null) {
            missingId = R.id.location_list_view
            val listView = view.findViewById<RecyclerView>(R.id.location_list_view)
            if (listView != null) {
                binding = RecyclerBinding(view as RelativeLayout, emptyView, listView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The distance unit is read once here, so the adapter keeps that unit until the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.takeView(this)
        val items = mutableListOf<LocationItem>()
        val distanceUnit: DistanceUnit = userDataRepository.distanceUnit
        adapter = LocationsAdapter(items, this, distanceUnit)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The add-vehicle flag defaults to false and is read only when the fragment has an
        // arguments bundle.
        arguments?.let {
            mPresenter.showAddVehicleAlert(it.getBoolean("SHOULD_SHOW_ADD_VEHICLE_ALERT", false))
        }
    }
}
