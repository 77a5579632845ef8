/*
 * Base screen that gets the device location. startLocationUpdates checks the fine-location
 * permission and asks each enabled provider for a single update. When permission or location is
 * missing, it passes control to the LocationTracker listener callbacks. Those callbacks either
 * show one shared terms dialog, with a click listener chosen for the case, or request the
 * permission directly the first time. Answers from the permission prompt and from the location
 * settings screen come back through onRequestPermissionsResult and onActivityResult. They end in
 * one of the two abstract hooks, onLocationGranted or onLocationUnavailable.
 */
package app.location.prompt

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.device.RequestCode
import app.device.add.PermissionHelper
import app.legal.location.LocationTermsDialog
import app.locations.list.LocationTracker
import app.settings2.DeviceSettings
import app.ui.base2.BaseScreenFragment
import app.ui.clicks.ActionDialogFragment

abstract class LocationPermissionFragment : BaseScreenFragment(),
    LocationTracker.LocationTrackerListener {
    companion object {
        const val DEFAULT_FLAGS = 0
    }
    /**
     * Built once, on first access, with this fragment as its listener. If the fragment has no
     * context at that moment, lazy caches null and the tracker stays null for this instance.
     */
    private val locationTracker: LocationTracker? by lazy {
        val context: Context? = context
        context?.let {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            LocationTracker(locationManager).apply {
                listener = this@LocationPermissionFragment
            }
        }
    }
    /**
     * One dialog instance is reused by every showEnableServicesDialog call. Its callback falls
     * back to onLocationUnavailable.
     */
    private val enableDialog by lazy {
        LocationTermsDialog().apply {
            callback = FallbackCallback(this@LocationPermissionFragment)
        }
    }
    /**
     * Must be assigned before onLocationPermissionRequired or requestLocationPermission runs,
     * otherwise the lateinit access throws.
     */
    lateinit var userDataRepository: DeviceSettings
    /**
     * False by default. It decides in onLocationRequired whether to offer the dialog with a retry
     * listener or to go straight to the fallback.
     */
    var servicesDialogNeeded: Boolean = false

    fun getEnableDialog(): ActionDialogFragment {
        return enableDialog
    }

    fun getLocationHelper(): LocationTracker? {
        return locationTracker
    }
    override fun onLocationRequired() {
        if (servicesDialogNeeded) {
            showEnableServicesDialog(RetryLocationClickListener(this))
        } else {
            onLocationUnavailable()
        }
    }

    /**
     * There are three outcomes. If location is available and the permission was asked for before,
     * or a rationale is due, the dialog gets the clear listener. If location is available and the
     * permission was never asked for, the system prompt appears. If the tracker is missing or
     * reports location unavailable, the dialog gets the settings listener.
     */
    override fun onLocationPermissionRequired() {
        if (getLocationHelper()?.isAvailable() == true) {
            if (userDataRepository.isLocationPermissionRequested() || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showEnableServicesDialog(ClearLocationClickListener(this))
            } else {
                requestLocationPermission()
            }
        } else {
            showEnableServicesDialog(LocationSettingsClickListener(this))
        }
    }

    fun requestLocationPermission() {
        // The flag is stored before the prompt, so the next onLocationPermissionRequired shows the
        // dialog and does not prompt again.
        userDataRepository.setLocationPermissionRequested(true)
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RequestCode.LOCATION.code)
    }

    override fun onLocationChanged(lat: Double, lng: Double) {
    }

    fun startLocationUpdates() {
        // apply returns the tracker itself, so the whole expression is null only when the context
        // or the tracker is null. In that case the fallback runs.
        if (getContext()?.let { context ->
                getLocationHelper()?.apply {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.hasLocationPermission(context)) {
                            providers.forEach {
                                if (locationManager.isProviderEnabled(it)) {
                                    // Each enabled provider gets one single-shot request with the
                                    // tracker as listener. A null looper delivers the update on
                                    // the calling thread.
                                    locationManager.requestSingleUpdate(
                                        it,
                                        this,
                                        null
                                    )
                                }
                            }
                        }
                        // Even after the requests are sent, a tracker that reports unavailable
                        // escalates to onLocationRequired.
                        if (!isAvailable()) {
                            listener?.onLocationRequired()
                        }
                    } else {
                        listener?.onLocationPermissionRequired()
                    }
                }
            } == null) {
            onLocationUnavailable()
        }
    }

    fun showEnableServicesDialog(listener: View.OnClickListener) {
        // The dialog is shared, so this replaces whatever listener the previous call set.
        getEnableDialog().positiveClickListener = listener
        getEnableDialog().show(childFragmentManager, "ENABLE_LOCATION_SERVICES_DIALOG_TAG")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.ACTION_LOCATION_SOURCE_SETTINGS.code) {
            // OK and CANCELED are handled alike. Availability is checked again, and only an
            // available location leads on to the permission request. Any other outcome for this
            // request code falls through to onLocationUnavailable.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                if (getLocationHelper()?.isAvailable() == true) {
                    requestLocationPermission()
                    return
                }
            }
            onLocationUnavailable()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == RequestCode.LOCATION.code) {
            // An empty grantResults counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationGranted()
            } else {
                onLocationUnavailable()
            }
        }
    }

    abstract fun onLocationUnavailable()

    abstract fun onLocationGranted()
}
