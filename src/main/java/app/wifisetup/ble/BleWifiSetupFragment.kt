/*
 * Runs the screen that sets up a device's Wi-Fi over Bluetooth LE. A UartPresenter drives it
 * through the UartView show* methods, which move BleStepView steps between states, fill the device
 * and network lists and open dialogs. User taps go back to presenter methods through small
 * listener objects and dialog callbacks. The presenter must be supplied through setPresenter
 * before onStart, which attaches the view; onStop detaches it. The binding exists only from
 * onCreateView on, and dialogs on the child fragment manager share one tag, so at most one of them
 * is open at a time.
 */
package app.wifisetup.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dialog.ActionDialog
import app.imagepicker.AlertDialogBuilder
import com.polidea.rxandroidble2.RxBleDevice
import com.renlario.juicenetenterprise.R
import com.renlario.wifisetup.ble.views.BleStepView
import com.renlario.wifisetup.hidden_ssid.HiddenSsidActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.text.escape.WifiNetwork
import ui.binding.BleSetupBinding
import ui.binding.CurrentSeekBarBinding
import ui.binding.WlanItemBleBinding

open class BleWifiSetupFragment : Fragment(), UartView, OnPasswordEnteredListener,
    SeekBar.OnSeekBarChangeListener, OnCurrentSelectedListener {
    @JvmField
    val PERMISSION_REQ = 101

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Built by hand in onCreateView; any getBinding() call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BleSetupBinding
    /**
     * Must be set through setPresenter before onStart, because onStart, onStop, onDestroy and the
     * dialog listeners all reach it through getPresenter().
     */
    private lateinit var presenter: UartPresenter

    override fun setPresenter(presenter: UartPresenter) {
        this.presenter = presenter
    }

    /**
     * Shows an acknowledgement dialog saying Bluetooth could not be turned on. The tag lookup
     * skips it while any ACTION_DIALOG is open, so a second call during that time is dropped
     * rather than stacked.
     */
    override fun showSending() {
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().also { dialog ->
                dialog.title = getString(R.string.not_able_to_turn_bt_on)
                dialog.iconRes = R.drawable.ic_bluetooth_error
                dialog.positiveText = getString(android.R.string.ok)
                dialog.setPositiveListener(EmptyOkListener())
                dialog.show(childFragmentManager, "ACTION_DIALOG")
            }
        }
    }

    /**
     * Opens MaxCurrentDialog on the activity's fragment manager, passing the MaxCurrentAmp as a
     * serialized argument; when the fragment is detached, activity is null and nothing is shown.
     * The dialog is handed this fragment, whose onCurrentSelected forwards a chosen value to
     * selectItem.
     */
    override fun showDevice(maxCurrentAmp: MaxCurrentAmp) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            MaxCurrentDialog(this).apply {
                arguments = Bundle().apply {
                    putSerializable("MAX_CURRENT_AMP_MODEL", maxCurrentAmp)
                }
            }.show(fragmentManager, "setMaxCurrentDialog")
        }
    }

    override fun hideLoadingIndicator() {
        TODO("Not yet implemented")
    }

    /**
     * Connects straight away when Bluetooth is on. Otherwise it asks the user to enable it: Allow
     * leads to presenter.onError() and Deny to presenter.onPause() through the two listener
     * classes.
     */
    override fun showCancel() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter.isEnabled) {
            presenter.connect()
        } else {
            if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
                ActionDialog().also { dialog ->
                    dialog.title = getString(R.string.enable_bt_title)
                    dialog.setSubtitle(getString(R.string.enable_bt_message))
                    dialog.iconRes = R.drawable.ic_bluetooth_blue
                    dialog.positiveText = getString(R.string.allow)
                    dialog.negativeText = getString(R.string.deny)
                    // Both listeners hold this fragment and reach the presenter through
                    // getPresenter() only when tapped.
                    dialog.setPositiveListener(AllowBluetoothListener(this@BleWifiSetupFragment))
                    dialog.setNegativeListener(DenyBluetoothListener(this@BleWifiSetupFragment))
                    dialog.show(childFragmentManager, "ACTION_DIALOG")
                }
            }
        }
    }

    /**
     * Hides the network footer and section2 and marks step 4 done.
     */
    override fun showDisconnect() {
        getBinding().footerExtra.visibility = View.GONE
        getBinding().section2.visibility = View.GONE
        getBinding().bleStep4.state = BleStepView.State.DONE
    }

    override fun showSuccess() {
        getBinding().bleStep1.state = BleStepView.State.DONE
        getBinding().nextButton.visibility = View.VISIBLE
    }

    /**
     * Marks step 4 as failed and toasts the text. Null, blank or digits-only input such as null, "
     * " or "42" is replaced by the generic can't-connect string, while "Timeout" is shown
     * unchanged.
     */
    override fun showUrl(url: String?) {
        getBinding().bleStep4.state = BleStepView.State.ERROR
        // isNullOrBlank is checked first, so isDigitsOnly only ever receives a non-null string.
        val text = if (url.isNullOrBlank() || TextUtils.isDigitsOnly(url)) {
            resources.getString(R.string.wlan_list_cant_connect_to_wifi)
        } else {
            url
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun showInfo(message: String?) {

    }

    /**
     * Rebuilds the network list from scratch. footerExtra is cleared first so repeated calls do
     * not duplicate rows; then one tappable row is added per network, then a trailing
     * other-settings row. Three networks give four rows, and an empty list gives only the trailing
     * row.
     */
    override fun showCharacteristics(wlans: List<WifiNetwork>) {
        getBinding().bleStep5.state = BleStepView.State.DONE
        getBinding().apply {
            panel2.visibility = View.GONE
            footerExtra.removeAllViews()
            bleStep4.state = BleStepView.State.ALMOST_DONE
        }
        wlans.forEach { wlan ->
            val cell = WlanItemBleBinding.inflate(layoutInflater)
            cell.root.setOnClickListener(WlanSelectClickListener(this, wlan))
            cell.wlanName.text = wlan.getDecodedSsid()
            // The signal icon comes from each network's strength. The lock uses INVISIBLE rather
            // than GONE, so unsecured rows keep the same layout.
            cell.wlanSignal.setImageResource(wlan.strength.drawebleIndicatorId)
            if (wlan.isSecured())
                cell.isLockedLogo.visibility = View.VISIBLE else cell.isLockedLogo.visibility = View.INVISIBLE
            getBinding().footerExtra.addView(cell.root)
        }
        // The trailing row goes to FirstActionClickListener instead of selecting a network.
        val cell = WlanItemBleBinding.inflate(layoutInflater)
        cell.root.setOnClickListener(FirstActionClickListener(this))
        cell.wlanName.text = getString(R.string.other_settings_title)
        cell.wlanSignal.setImageResource(R.drawable.ic_settings_gray_24dp)
        cell.isLockedLogo.visibility = View.INVISIBLE
        getBinding().footerExtra.addView(cell.root)
    }

    /**
     * showHint and showTimeout are opposites: this one swaps the cancel button for the progress
     * bar, and showTimeout swaps them back.
     */
    override fun showHint() {
        getBinding().apply {
            cancelButton.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the adapter to turn Bluetooth on; only when enable() returns false does it call
     * presenter.connect() directly.
     */
    override fun showIdle() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (!adapter.enable()) {
            presenter.connect()
        }
    }

    /**
     * Throws until onCreateView has assigned binding.
     */
    fun getBinding() = binding

    /**
     * Returns the network search to progress, hiding panel2 and dropping any network rows.
     */
    override fun showFailure() {
        getBinding().apply {
            bleStep5.state = BleStepView.State.PROGRESS
            panel2.visibility = View.GONE
            footerExtra.removeAllViews()
        }
    }

    /**
     * Asks for fine location. The answer arrives in onRequestPermissionsResult, which calls
     * onResume on grant and onRetry otherwise.
     */
    override fun showReady() {
        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), PERMISSION_REQ)
    }

    fun getPresenter(): UartPresenter = presenter

    /**
     * showStatus and showDone switch the next button between active (full opacity,
     * StopClickListener) and inactive (half opacity, no click handler); onViewCreated wires it as
     * active first.
     */
    override fun showStatus() {
        getBinding().apply {
            nextButton.alpha = 1F
            nextButton.setOnClickListener(StopClickListener(this@BleWifiSetupFragment))
        }
    }

    /**
     * Launches the hidden-network activity with request code 624, which onActivityResult matches
     * to read back the entered credentials.
     */
    override fun showNone()  = startActivityForResult(Intent(context, HiddenSsidActivity::class.java), 624)

    /**
     * Offers a retry for a device that could not be reached; the retry passes the same device back
     * to presenter.onWriteResult.
     */
    override fun showResult(ble: RxBleDevice) {
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().also { dialog ->
                dialog.title = getString(R.string.cant_connect_to_ble)
                dialog.iconRes = R.drawable.ic_warning_red_24dp
                dialog.positiveText = getString(R.string.retry)
                dialog.setPositiveListener {
                    presenter.onWriteResult(ble)
                }
                dialog.show(childFragmentManager, "ACTION_DIALOG")
            }
        }
    }

    /**
     * Retrying the network load goes through presenter.requestMtu().
     */
    override fun showWlanLoadError() {
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().also { dialog ->
                dialog.title = getString(R.string.cant_load_wlans)
                dialog.iconRes = R.drawable.ic_warning_red_24dp
                dialog.positiveText = getString(R.string.retry)
                dialog.setPositiveListener {
                    presenter.requestMtu()
                }
                dialog.show(childFragmentManager, "ACTION_DIALOG")
            }
        }
    }

    /**
     * Ends the hosting activity if the fragment is attached.
     */
    override fun showWarning() {
        activity?.finish()
    }

    /**
     * Appends one row for a discovered device to section1. Rows are not cleared here, so
     * hideProgress, showEmpty or showLoading must empty the list before a fresh scan fills it
     * again.
     */
    override fun showWrite(ble: RxBleDevice) {
        val cell = layoutInflater.inflate(R.layout.ble_list_item, null, false)
        val name = cell.findViewById<TextView>(R.id.ble_name)
        if (name == null) {
            throw NullPointerException("Missing required view with ID: ${cell.resources.getResourceName(R.id.ble_name)}")
        }
        // The inflated root must be a LinearLayout, or this cast throws.
        val layout = cell as LinearLayout
        // Fall back to the MAC address when the device has no usable name
        ble.name
            .takeIf { it.isNullOrBlank().not() }
            ?.also { name.text = it } ?: run {
                name.text = ble.bluetoothDevice.address
            }
        layout.setOnClickListener(BleDeviceClickListener(this, ble))
        getBinding().section1.addView(layout)
        getBinding().bleStep2.subTitleVisibility = View.VISIBLE
    }

    override fun showMessage() {
    }

    override fun showBusy() {
        getBinding().bleStep3.state = BleStepView.State.PROGRESS
    }

    /**
     * Marks step 3 done and retitles it with the connected_to text, a space, then the name.
     */
    override fun showName(name: String?) {
        getBinding().bleStep3.state = BleStepView.State.DONE
        val connectedTo = getString(R.string.connected_to)
        getBinding().bleStep3.title = "$connectedTo $name"
    }

    /**
     * Switches from device search to connection. It clears the device rows, hides the empty-list
     * panel and the retry button, and shows steps 3 to 5, which showEmptyBleList hides. Step 1 is
     * not shown again here; showConfirm does that.
     */
    override fun hideProgress() {
        getBinding().apply {
            section1.removeAllViews()
            bleStep2.state = BleStepView.State.PROGRESS
            bleStep2.subTitleVisibility = View.VISIBLE
            panel1.visibility = View.GONE
            retryButton.visibility = View.GONE
            bleStep3.visibility = View.VISIBLE
            bleStep5.visibility = View.VISIBLE
            bleStep4.visibility = View.VISIBLE
        }
    }

    /**
     * After a failed step 3, resets steps 4 and 5 to idle and drops any network rows and the
     * panel2 section.
     */
    override fun showRetry() {
        getBinding().apply {
            bleStep3.state = BleStepView.State.ERROR
            bleStep5.state = BleStepView.State.IDLING
            footerExtra.removeAllViews()
            panel2.visibility = View.GONE
            bleStep4.state = BleStepView.State.IDLING
        }
    }

    /**
     * Shows the empty-device panel with its retry button and hides every other step; hideProgress
     * and showConfirm show them again.
     */
    override fun showEmptyBleList() {
        getBinding().apply {
            bleStep2.state = BleStepView.State.ERROR
            panel1.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE
            bleStep3.visibility = View.GONE
            bleStep5.visibility = View.GONE
            bleStep4.visibility = View.GONE
            bleStep1.visibility = View.GONE
        }
    }

    override fun showLoadingIndicator() {
        TODO("Not yet implemented")
    }

    /**
     * The count both selects the plural form and fills the format argument, so in English 1 gives
     * the singular wording and 3 gives the plural wording containing 3.
     */
    override fun showRssi(bleCount: Int) {
        getBinding().bleStep2.apply {
            state = BleStepView.State.ALMOST_DONE
            title = this@BleWifiSetupFragment.resources.getQuantityString(R.plurals.chargers_found, bleCount, bleCount)
            subTitleVisibility = View.VISIBLE
        }
    }

    override fun showPair(id: String, name: String) {

    }

    override fun showDone() {
        getBinding().apply {
            nextButton.alpha = 0.5F
            nextButton.setOnClickListener(null)
        }
    }

    /**
     * Flags the network search as failed, shows panel2 and wires reloadWlans to
     * ThirdActionClickListener for another attempt; showFailure and showCharacteristics hide
     * panel2 again.
     */
    override fun showScanning() {
        getBinding().apply {
            bleStep5.state = BleStepView.State.ERROR
            panel2.visibility = View.VISIBLE
            footerExtra.removeAllViews()
        }
        getBinding().reloadWlans.setOnClickListener(ThirdActionClickListener(this))
    }

    /**
     * Hides the network footer and starts step 1's progress, showing step 1 again after
     * showEmptyBleList has hidden it.
     */
    override fun showConfirm() {
        getBinding().apply {
            footerExtra.visibility = View.GONE
            bleStep1.visibility = View.VISIBLE
            bleStep1.state = BleStepView.State.PROGRESS
        }
    }

    /**
     * Shows the message in a plain alert with one OK button that has no click handler.
     */
    override fun showErrorMessage(s: String?) {
        AlertDialogBuilder(activity)
            .setMessage(s)
            .setPositiveButton(android.R.string.ok, null)
            .create().show()
    }

    override fun showEmpty() {
        getBinding().section1.removeAllViews()
    }

    /**
     * Marks step 1 as failed and offers two choices: retry calls presenter.stopScan(), and cancel
     * uses a listener that does nothing.
     */
    override fun showError(message: String?) {
        getBinding().bleStep1.state = BleStepView.State.ERROR
        if (childFragmentManager.findFragmentByTag("ACTION_DIALOG") == null) {
            ActionDialog().also { dialog ->
                dialog.title = getString(R.string.cant_add_device_text)
                dialog.setSubtitle(getString(R.string.add_box_cant_locate_box_alert))
                dialog.iconRes = R.drawable.ic_warning_red_24dp
                dialog.positiveText = getString(R.string.retry)
                dialog.negativeText = getString(android.R.string.cancel)
                dialog.setPositiveListener {
                    getPresenter().stopScan()
                }
                dialog.setNegativeListener(EmptyDismissListener())
                dialog.show(childFragmentManager, "ACTION_DIALOG")
            }
        }
    }

    /**
     * Opens the current-limit panel. It dims the scroll area, slides the footer up from one footer
     * height below its resting place over 500 ms, and sets the seek bar's range and start value
     * from maxCurrentAmp.
     */
    override fun showDeviceDetails(maxCurrentAmp: MaxCurrentAmp) {
        getBinding().scroll.alpha = 0.5F
        getBinding().footer.let { footer ->
            footer.visibility = View.VISIBLE
            footer.startAnimation(
                TranslateAnimation(
                    0F, 0F, footer.height.toFloat(), 0F
                ).apply {
                    duration = 500
                    // fillAfter keeps the footer at its final position after the animation ends.
                    fillAfter = true
                }
            )
        }
        getBinding().apply {
            currentPanel.maxCurrentValueField.text =
                "${maxCurrentAmp.max} ${getString(R.string.xinst_amp_text)}"
            // The fragment itself is the change listener, so onProgressChanged keeps the current
            // label matched to the thumb.
            currentPanel.maxCurrentSeekbar.setOnSeekBarChangeListener(this@BleWifiSetupFragment)
            // SeekBar.setMin exists only from API 26; on older versions the bar keeps its default
            // lower bound of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                currentPanel.maxCurrentSeekbar.min = 6
            }
            currentPanel.maxCurrentSeekbar.max = maxCurrentAmp.max
            // Example: max 32 with progress 16 shows 32 in the max label and starts the thumb at
            // 16, which also fires onProgressChanged once.
            currentPanel.maxCurrentSeekbar.progress = maxCurrentAmp.progress
            icon.setOnClickListener(RevealAnimationClickListener(this@BleWifiSetupFragment))
            cancelButton.setOnClickListener(ProgressApplyClickListener(this@BleWifiSetupFragment))
        }
    }

    /**
     * Wires the fixed click and editor handlers once the view exists; the underline flag is added
     * to the title's existing paint flags without replacing them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            nextButton.setOnClickListener(StopClickListener(this@BleWifiSetupFragment))
            retryButton.setOnClickListener(SecondActionClickListener(this@BleWifiSetupFragment))
            passwordLayout.setEndIconOnClickListener(FourthActionClickListener(this@BleWifiSetupFragment))
            passwordInput.setOnEditorActionListener(EditorDoneListener(this@BleWifiSetupFragment, view))
            title.paintFlags = title.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            title.setOnClickListener(StartClickListener(this@BleWifiSetupFragment))
        }
    }

    /**
     * Only the first result is checked because showReady requests a single permission. An empty
     * result array, as when the request is interrupted, counts as denied and leads to onRetry.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQ) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().onResume()
            } else {
                presenter.onRetry()
            }
        }
    }

    override fun showTitle(title: String?) {

    }

    /**
     * Lets the presenter release its resources when the fragment is destroyed; this runs after
     * onStop has already called dropView.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPresenter().onDestroy()
    }

    override fun showTimeout() {
        getBinding().apply {
            progress.visibility = View.GONE
            cancelButton.visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        getBinding().apply {
            section1.removeAllViews()
            section1.visibility = View.GONE
            bleStep2.state = BleStepView.State.DONE
            bleStep2.subTitleVisibility = View.GONE
        }
    }

    /**
     * Attaches this view to the presenter each time the fragment starts; onStop detaches it again.
     */
    override fun onStart() {
        super.onStart()
        getPresenter().takeView(this)
    }

    /**
     * showConnecting and showDisconnected both put step 4 into progress.
     */
    override fun showConnecting() {
        getBinding().bleStep4.state = BleStepView.State.PROGRESS
    }

    override fun onStop() {
        super.onStop()
        getPresenter().dropView()
    }

    override fun showPending() {
    }

    override fun showDisconnected() {
        getBinding().bleStep4.state = BleStepView.State.PROGRESS
    }

    /**
     * Opens password entry for the chosen network as a fragment added to the activity's
     * frame_layout and placed on the back stack, so Back removes it. The dialog receives the
     * connector, and its completion listener is this fragment.
     */
    override fun showCharacteristic(wlan: WifiNetwork, bleHelper: BleWifiConnector) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val dialog = WlanPasswordDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("WLAN", wlan)
                }
                this.bleHelper = bleHelper
                onCompleteListener = this@BleWifiSetupFragment
            }
            fragmentManager.beginTransaction()
                .add(R.id.frame_layout, dialog)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Both arguments are ignored; finishing password entry only calls presenter.onTimeout().
     */
    override fun onPasswordEntered(password: String, strength: Boolean) {
        getPresenter().onTimeout()
    }

    /**
     * On an OK result for request 624, data and both the ssid.result and password.result extras
     * must be present, since !! throws when any of them is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 624 && resultCode == Activity.RESULT_OK) {
            getPresenter().saveCredentials(
                data?.getStringExtra("ssid.result")!!,
                data?.getStringExtra("password.result")!!
            )
        }
    }

    /**
     * Builds BleSetupBinding by hand. Each required child is looked up by ID, and a missing one
     * fails at once with an exception naming the resource rather than later as a null view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the container passed in is not used, and
        // the returned root is attached by the fragment manager.
        val view = layoutInflater.inflate(R.layout.fragment_ble_wifi_setup, null, false)
        val addByIdLayout = view.findViewById<LinearLayout>(R.id.add_by_id_layout)
        if (addByIdLayout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_by_id_layout))
        }
        val addStepView = view.findViewById<BleStepView>(R.id.add_step_view)
        if (addStepView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_step_view))
        }
        val bleFindStepView = view.findViewById<BleStepView>(R.id.ble_find_step_view)
        if (bleFindStepView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ble_find_step_view))
        }
        val bleList = view.findViewById<LinearLayout>(R.id.ble_list)
        if (bleList == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ble_list))
        }
        val closeButton = view.findViewById<ImageView>(R.id.close_button)
        if (closeButton == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_button))
        }
        val configureChargerLayout = view.findViewById<ScrollView>(R.id.configure_charger_layout)
        if (configureChargerLayout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.configure_charger_layout))
        }
        val configureViaWifi = view.findViewById<TextView>(R.id.configure_via_wifi)
        if (configureViaWifi == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.configure_via_wifi))
        }
        val configureViaWifiView = view.findViewById<LinearLayout>(R.id.configure_via_wifi_view)
        if (configureViaWifiView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.configure_via_wifi_view))
        }
        val connectBleStepView = view.findViewById<BleStepView>(R.id.connect_ble_step_view)
        if (connectBleStepView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.connect_ble_step_view))
        }
        val connectWifiStepView = view.findViewById<BleStepView>(R.id.connect_wifi_step_view)
        if (connectWifiStepView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.connect_wifi_step_view))
        }
        val continueBtn = view.findViewById<Button>(R.id.continue_btn)
        if (continueBtn == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.continue_btn))
        }
        val emptyBleList = view.findViewById<LinearLayout>(R.id.empty_ble_list)
        if (emptyBleList == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_ble_list))
        }
        val emptyWlanList = view.findViewById<LinearLayout>(R.id.empty_wlan_list)
        if (emptyWlanList == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_wlan_list))
        }
        val maxCurrentSeekbarLayout = view.findViewById<View>(R.id.max_current_seekbar_layout)
        if (maxCurrentSeekbarLayout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.max_current_seekbar_layout))
        }
        // The seek-bar section is a nested layout that gets its own CurrentSeekBarBinding.
        val currentSeekBarBinding = CurrentSeekBarBinding.bind(maxCurrentSeekbarLayout)
        val progressBarMaxCurrent = view.findViewById<ProgressBar>(R.id.progress_bar_max_current)
        if (progressBarMaxCurrent == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar_max_current))
        }
        val reloadBle = view.findViewById<Button>(R.id.reload_ble)
        if (reloadBle == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reload_ble))
        }
        val reloadWlans = view.findViewById<TextView>(R.id.reload_wlans)
        if (reloadWlans == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.reload_wlans))
        }
        val saveButton = view.findViewById<Button>(R.id.save_button)
        if (saveButton == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.save_button))
        }
        val searchingWlansStepView = view.findViewById<BleStepView>(R.id.searching_wlans_step_view)
        if (searchingWlansStepView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.searching_wlans_step_view))
        }
        val serialNumber = view.findViewById<TextInputLayout>(R.id.serial_number)
        if (serialNumber == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.serial_number))
        }
        val serialNumberInput = view.findViewById<TextInputEditText>(R.id.serial_number_input)
        if (serialNumberInput == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.serial_number_input))
        }
        val setMaxCurrentView = view.findViewById<LinearLayout>(R.id.set_max_current_view)
        if (setMaxCurrentView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.set_max_current_view))
        }
        val wlansList = view.findViewById<LinearLayout>(R.id.wlans_list)
        if (wlansList == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.wlans_list))
        }
        // The arguments are positional, and several share a type (LinearLayout, BleStepView), so
        // reordering them still compiles but binds the wrong views; the root must be a
        // RelativeLayout for the cast to succeed.
        binding = BleSetupBinding(
            view as RelativeLayout,
            addByIdLayout,
            addStepView,
            bleFindStepView,
            bleList,
            closeButton,
            configureChargerLayout,
            configureViaWifi,
            configureViaWifiView,
            connectBleStepView,
            connectWifiStepView,
            continueBtn,
            emptyBleList,
            emptyWlanList,
            currentSeekBarBinding,
            progressBarMaxCurrent,
            reloadBle,
            reloadWlans,
            saveButton,
            searchingWlansStepView,
            serialNumber,
            serialNumberInput,
            setMaxCurrentView,
            wlansList
        )
        return getBinding().root
    }

    /**
     * Copies the bar's value into the current label, so progress 16 shows 16 followed by the amp
     * unit text. This runs for user drags and for the progress set in showDeviceDetails.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        getBinding().currentPanel.currentValueField.text =
            "$progress ${getString(R.string.xinst_amp_text)}"
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }

    /**
     * Passes the value chosen in the current dialog to presenter.selectItem.
     */
    override fun onCurrentSelected(progress: Int) {
        getPresenter().selectItem(progress)
    }
}
