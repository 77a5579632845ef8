/*
 * Fragment that acts as the view for the Bluetooth-enable presenter. The presenter is attached in
 * onStart and detached in onStop. While attached, it calls back here to turn the adapter on,
 * request fine-location permission, show errors or navigate. A granted permission result is passed
 * back through onEnableButtonClicked. Every prompt is an ActionDialog shown under the shared tag
 * "ACTION_DIALOG", and a new prompt is skipped while a dialog with that tag is still attached.
 */
package app.ble.enable

import android.Manifest
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.ActionDialog
import app.imagepicker.AlertDialogBuilder
import com.renlario.juicenetenterprise.R
import ui.binding.TwoButtonBinding

open class EnableBtFragment : Fragment(), EnableBtView {

    /**
     * Must be set through setPresenter before onStart, or the lateinit access in onStart throws.
     */
    lateinit var mPresenter: EnableBtPresenter

    private var progressDialog: ProgressDialog? = null

    /**
     * Used both here and by LocationPermissionRequester; onRequestPermissionsResult reacts only to
     * results that carry this code.
     */
    val locationPermissionRequestCode = 101
    private lateinit var binding: TwoButtonBinding

    override fun setPresenter(presenter: EnableBtPresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated without a parent, and the binding's root is this same view.
        val view = layoutInflater.inflate(R.layout.fragment_enable_bt, null, false)
        binding = TwoButtonBinding.bind(view)
        binding.twoButtonTertiaryButton.setOnClickListener(RetryClickListener(this))
        binding.twoButtonPositiveButton.setOnClickListener(ResumeClickListener(this))
        return binding.root
    }

    override fun enableBluetooth() {
        // Only asks the default adapter to start turning on; the new state arrives later through
        // system state changes, not as a result of this call.
        BluetoothAdapter.getDefaultAdapter().enable()
    }

    override fun requestLocationPermission() {
        // True means the user has already denied once, so an explanation dialog comes first and
        // its OK button requests again; otherwise the request goes out directly.
        if (shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A dialog already attached under the shared tag suppresses this one, so repeated
            // calls do not stack prompts.
            if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
                val dialog = ActionDialog()
                dialog.title = getString(R.string.request_permission_title)
                dialog.setSubtitle(getString(R.string.enable_bt_message))
                dialog.iconRes = R.drawable.bt_search_components
                dialog.positiveText = getString(android.R.string.ok)
                dialog.positiveListener = LocationPermissionRequester(this)
                dialog.show(childFragmentManager, "ACTION_DIALOG")
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                locationPermissionRequestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Results with any other request code are ignored.
        when (requestCode) {
            locationPermissionRequestCode -> if (grantResults.isEmpty()) {
                // Request was interrupted or cancelled; there is no result to act on.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted. Continue the action or workflow
                // in your app.
                mPresenter.onEnableButtonClicked()
            } else {
                // Denied and no rationale to show ("Don't ask again"): offer the app settings screen
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
                        val dialog = ActionDialog()
                        dialog.title = getString(R.string.location_bt_request_title)
                        dialog.setSubtitle(getString(R.string.location_bt_request_message))
                        dialog.iconRes = R.drawable.bt_search_components
                        dialog.positiveText = getString(R.string.allow)
                        // Open setting screen for this app.
                        dialog.positiveListener = AppSettingsLauncher(this)
                        dialog.negativeText = getString(android.R.string.cancel)
                        dialog.show(childFragmentManager, "ACTION_DIALOG")
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching here and dropping in onStop keeps the presenter from calling a stopped
        // fragment; dropView also clears its subscriptions.
        mPresenter.takeView(this)
    }

    override fun onStop() {
        super.onStop()
        mPresenter.dropView()
    }

    override fun openConnectedManager() {
        // The base version only finishes the activity; BleSetupNavigator overrides it to launch
        // the manager first.
        close()
    }

    /**
     * Does nothing in the base class; BleSetupNavigator supplies the navigation.
     */
    override fun openBleWifiSetup() {
    }

    override fun showErrorMessage(message: String?) {
        AlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    override fun showLoadingIndicator() {
        // A new spinner is built only when none exists or the previous one is no longer showing,
        // so calls made while it is visible reuse it.
        if (progressDialog == null || !progressDialog!!.isShowing) {
            progressDialog = ProgressDialog(activity, R.style.AlertDialogTheme)
            progressDialog?.setTitle(getString(R.string.turning_bt_on))
            // Cancelable, so the user can back out before the presenter hides it.
            progressDialog?.setCancelable(true)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog?.show()
        }
    }

    override fun hideLoadingIndicator() {
        // The dismissed dialog stays referenced; the next showLoadingIndicator replaces it because
        // isShowing is then false.
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
    }

    override fun showBluetoothNotEnabledError() {
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            val dialog = ActionDialog()
            dialog.title = getString(R.string.not_able_to_turn_bt_on)
            dialog.iconRes = R.drawable.bt_search_components
            dialog.positiveText = getString(android.R.string.ok)
            dialog.positiveListener = NoOpDialogListener()
            dialog.show(childFragmentManager, "ACTION_DIALOG")
        }
    }

    // check ble connection and open BLE wifi setup or enable it
    override fun checkBluetoothEnabled() {
        // When Bluetooth is already on, this goes through the presenter's configure path to
        // openBleWifiSetup. When it is off, it only starts enabling and does not notify the
        // presenter.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            mPresenter.onConfigureWifiClicked()
        } else {
            BluetoothAdapter.getDefaultAdapter().enable()
        }
    }

    override fun showLocationServicesError() {
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            val dialog = ActionDialog()
            dialog.title = getString(R.string.location_services_enable_title)
            dialog.setSubtitle(getString(R.string.location_bt_request_message))
            dialog.iconRes = R.drawable.bt_search_components
            dialog.positiveText = getString(R.string.allow)
            // Captures this fragment to open the system location-source settings screen.
            dialog.positiveListener = object : ActionDialog.PositiveActionListener {
                override fun onPositiveClick() {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            dialog.negativeText = getString(android.R.string.cancel)
            dialog.show(childFragmentManager, "ACTION_DIALOG")
        }
    }

    fun close() {
        // When the fragment is detached, activity is null and nothing is finished.
        activity?.finish()
    }

    /**
     * Positive action with an empty body, for dialogs whose OK button needs no follow-up.
     */
    class NoOpDialogListener : ActionDialog.PositiveActionListener {
        override fun onPositiveClick() {
        }
    }

    companion object {
        const val UNSET : Int = 0
    }
}
