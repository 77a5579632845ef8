/*
 * Builds the screen in code: a status line, a progress bar, a container of tappable network rows
 * and three buttons. User actions go to WlanSetupPresenter, which answers through the
 * WlanSetupView methods here and holds this fragment only from onResume to onPause. Most view
 * methods run through onUi, which moves the change to the UI thread and skips it once the view
 * hierarchy is gone; showStatus also hides the progress bar. A hidden network comes back through
 * onActivityResult under HIDDEN_SSID, and a finished join ends the hosting activity with RESULT_OK
 * and the SSID.
 */
package app.setup.wlan

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.text.escape.WifiNetwork
import app.wifisetup.ui.WifiCredentialStore
import app.wifisetup.ui.WifiCredentials
import com.renlario.juicenetenterprise.R
import com.renlario.wifisetup.hidden_ssid.HiddenSsidActivity
import com.renlario.wifisetup.wlan_edit_password.WlanEditPasswordActivity

/**
 * Lists the Wi-Fi networks the charger sees through its hotspot and joins the one the user picks.
 * The presenter calls back from its task thread, so every change is made on the UI thread.
 */
class WlanSetupFragment : Fragment(), WlanSetupView {

    /**
     * Must be assigned before onResume; the password dialog's buttons and onActivityResult also
     * call it.
     */
    lateinit var presenter: WlanSetupPresenter
    private lateinit var statusText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var listLayout: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        statusText = TextView(context)
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        listLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusText)
            addView(progressBar)
            addView(listLayout)
            addView(Button(context).apply {
                setText(R.string.rescan_now)
                setOnClickListener(ConnectClickListener(this@WlanSetupFragment))
            })
            addView(Button(context).apply {
                setText(R.string.wlan_setup_hidden_network)
                setOnClickListener(SignalClickListener(this@WlanSetupFragment))
            })
            addView(Button(context).apply {
                setText(R.string.intro_setup_next_page_btn_text)
                setOnClickListener(ButtonClickListener(this@WlanSetupFragment))
            })
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.dropView()
    }

    /**
     * A hidden network comes back from HiddenSsidActivity with its name and password.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return carrying data connects; a missing ssid.result extra returns
        // without connecting, while a missing password is passed on as null.
        if (requestCode == HIDDEN_SSID && resultCode == Activity.RESULT_OK && data != null) {
            presenter.connectToWlan(data.getStringExtra("ssid.result") ?: return, data.getStringExtra("password.result"))
        }
    }

    private fun onUi(action: () -> Unit) {
        // runOnUiThread runs the action at once on the UI thread, otherwise posts it. The view
        // check then skips it if the fragment's view was destroyed in between, and with no
        // activity the change is dropped entirely.
        activity?.runOnUiThread { if (view != null) action() }
    }

    /**
     * The text is a lambda so that getString runs only after onUi's view check has passed, on the
     * UI thread.
     */
    private fun showStatus(text: () -> String) = onUi {
        progressBar.visibility = View.GONE
        statusText.text = text()
    }

    override fun showSearchingWlans() = onUi {
        listLayout.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        statusText.setText(R.string.setup_wlan_searching_message)
    }

    override fun showWlanList(wlans: List<WifiNetwork>) = onUi {
        progressBar.visibility = View.GONE
        statusText.text = ""
        // Old rows are removed first so repeated scans replace the list instead of stacking up.
        // Each row's listener keeps its own WifiNetwork for the tap.
        listLayout.removeAllViews()
        for (wlan in wlans) {
            listLayout.addView(TextView(context).apply {
                text = wlan.decodedSsid
                setPadding(0, 24, 0, 24)
                setOnClickListener(WlanSelectListener(this@WlanSetupFragment, wlan))
            })
        }
        listLayout.visibility = View.VISIBLE
    }

    override fun hideWlanList() = onUi { listLayout.visibility = View.GONE }

    override fun showConnectingWifi() = onUi {
        progressBar.visibility = View.VISIBLE
        statusText.setText(R.string.wlan_setup_connecting)
    }

    /**
     * Returns the joined SSID to the caller of the hosting activity; onWlanConnected passes null,
     * so that caller then reads a null ssid.
     */
    override fun showSetupDone(connectedWlan: String?) = onUi {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("ssid", connectedWlan))
        activity?.finish()
    }

    /**
     * WPA3 networks get the same password dialog as any other network.
     */
    override fun showWpa3PasswordFragment(wlanModel: WifiNetwork) = showWlanPasswordFragment(wlanModel)

    /**
     * Asks for the network's password; the presenter checks it with the charger.
     */
    override fun showWlanPasswordFragment(wlanModel: WifiNetwork) = onUi {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // OK passes the typed text to updateWlanPassword as it is, even when empty; Cancel asks
        // the presenter to reload instead.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.set_wlan_enter_password) + " " + wlanModel.decodedSsid)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.updateWlanPassword(wlanModel, input.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onReloadRequested() }
            .show()
    }

    /**
     * Not wrapped in onUi; the result is matched against HIDDEN_SSID in onActivityResult.
     */
    override fun openHiddenSsid() {
        startActivityForResult(Intent(context, HiddenSsidActivity::class.java), HIDDEN_SSID)
    }

    override fun resetSteps() = onUi {
        progressBar.visibility = View.GONE
        statusText.text = ""
    }

    override fun openWlanEditPassword(wlanModel: WifiNetwork, password: String) {
        // The edit screen works on the saved network, so this network and password are saved first.
        val store = WifiCredentialStore.getInstance(requireContext())
        // The entry is the JSON of WifiCredentials under WIFI_CREDENTIAL, built from the raw ssid
        // rather than the decodedSsid shown in the list.
        store.editor.putString("WIFI_CREDENTIAL", store.gson.toJson(WifiCredentials(wlanModel.ssid, password)))
        store.editor.commit()
        startActivity(Intent(context, WlanEditPasswordActivity::class.java))
    }

    override fun showLoading() = onUi { progressBar.visibility = View.VISIBLE }

    override fun hideLoading() = onUi { progressBar.visibility = View.GONE }

    override fun showLoadWlansError() = showStatus { getString(R.string.cant_load_wlans) }

    override fun showError() = onUi {
        Toast.makeText(context, R.string.wlan_util_cant_execute, Toast.LENGTH_LONG).show()
    }

    /**
     * The presenter's own message is shown as given, with no string resource.
     */
    override fun showWifiConnectError(error: String) = showStatus { error }

    override fun showConnectWifiError() = showStatus { getString(R.string.wlan_list_cant_connect_to_wifi) }

    override fun showDeviceDisconnected() = showStatus { getString(R.string.wlan_util_lost_connection) }

    /**
     * A join reported this way finishes like showSetupDone, but without an SSID.
     */
    override fun onWlanConnected() = showSetupDone(null)

    companion object {
        const val defaultCode = 0
        // Request code for HiddenSsidActivity; onActivityResult ignores results that carry any
        // other code.
        const val HIDDEN_SSID = 616
    }
}
