/*
 * Maps the BLE Wi-Fi setup view callbacks, which the presenter invokes, onto screen changes: most
 * open another activity, some also finish the host activity, and two show a dialog. The ownership
 * PIN screen is opened for a result under request code 101, and its outcome either resumes the
 * presenter through startScan or finishes the host. Both dialogs use the tag ACTION_DIALOG, so
 * while one of them is showing, a further call of either method shows nothing.
 */
package app.wifi.setup.callback

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.dialog.ActionDialog
import app.wifisetup.ble.BleWifiSetupFragment
import com.renlario.drasatra.ownership.EnterOwnershipPINActivity
import com.renlario.drasatra.units.unit_details.UnitDetailActivity
import com.renlario.drasatra.wifiSetup.MisaRelScannerActivity
import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity
import com.renlario.juicenetenterprise.R
import com.renlario.wifisetup.ble.enable_bt.EnableBluetoothActivity
import com.renlario.wifisetup.ble.views.BleStepView
import com.renlario.wifisetup.take_look.TakeLookActivity

class WifiSetupFragment : BleWifiSetupFragment() {
    override fun showConnecting() {
        startActivity(Intent(activity, TakeLookActivity::class.java))
        // Finishing the host after starting TakeLookActivity takes the setup screen off the back
        // stack.
        activity?.finish()
    }

    override fun showPair(id: String, name: String) {
        val intent = Intent(context, EnterOwnershipPINActivity::class.java).apply {
            putExtra("box.id", id)
            putExtra("box_name_key", name)
        }
        // Request code 101 must match the branch in onActivityResult.
        startActivityForResult(intent, 101)
    }

    override fun showWarning() {
        activity?.startActivity(Intent(activity, EnableBluetoothActivity::class.java))
    }

    override fun showMessage() {

        // Asks for fine location, which BLE scanning needs on Android.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQ)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than RESULT_OK, including a cancelled PIN screen, ends the setup
            // activity.
            101 -> when (resultCode) {
                Activity.RESULT_OK -> getPresenter().startScan()
                else -> {
                    activity?.finish()
                }
            }
        }
    }

    override fun showTitle(deviceId: String?) {
        startActivity(Intent(activity, SetupIsDoneActivity::class.java).apply {
            // Passes the device id through, which may be null.
            putExtra("device_id", deviceId)
        })
        activity?.finish()
    }

    override fun showSending() {
        // The tag lookup keeps repeated calls from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().apply {
                title = this@WifiSetupFragment.getString(R.string.not_able_to_turn_bt_on)
                iconRes = R.drawable.bypass_android_vector_bug_192_tab
                positiveText = this@WifiSetupFragment.getString(android.R.string.ok)
                positiveListener = NoOpDialogAction()
            }.show(childFragmentManager, "ACTION_DIALOG")
        }
    }

    /**
     * Positive action that does nothing, for dialogs that only need acknowledgement.
     */
    class NoOpDialogAction : ActionDialog.PositiveActionListener {
        override fun onPositiveClick() {
        }
    }

    override fun showInfo(info: String?) {
        // Marks the first BLE step as failed before the dialog appears.
        getBinding().bleStep1.state = BleStepView.State.ERROR
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().apply {
                title = this@WifiSetupFragment.getString(R.string.box_already_added_text)
                iconRes = R.drawable.bypass_android_vector_bug_192_tab
                positiveText = this@WifiSetupFragment.getString(android.R.string.ok)

                positiveListener = object : ActionDialog.PositiveActionListener {

                    override fun onPositiveClick() {
                        val intent = Intent(this@WifiSetupFragment.activity, UnitDetailActivity::class.java)
                        intent.putExtra("box.id", info)
                        // CLEAR_TOP with SINGLE_TOP reuses an existing UnitDetailActivity and
                        // clears the activities above it, instead of stacking a new one.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        this@WifiSetupFragment.startActivity(intent)

                    }
                }
            }.show(childFragmentManager, "ACTION_DIALOG")
        }

    }

    override fun showPending() {
        startActivity(Intent(activity, MisaRelScannerActivity::class.java))
    }
}
