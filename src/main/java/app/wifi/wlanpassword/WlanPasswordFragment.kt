/*
 * Builds a password-entry view for the network passed in its arguments, shows that network's
 * decoded name, and wires the submit button to PasswordSubmitClickListener, which reports through
 * onCompleteListener.
 */
package app.wifi.wlanpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.text.escape.WifiNetwork
import ui.binding.PasswordEntryBinding
import app.wifisetup.ble.OnPasswordEnteredListener

class WlanPasswordFragment : Fragment() {
    lateinit var binding: PasswordEntryBinding
    /**
     * Must be assigned by the host before the submit button is tapped.
     */
    lateinit var onCompleteListener : OnPasswordEnteredListener
    lateinit var wlanModel: WifiNetwork

    override fun onCreateView(inflater: LayoutInflater,  viewGroup: ViewGroup ?, bundle:Bundle?): View {
        // The "WLAN" argument must hold a WifiNetwork; if it is absent, wlanModel stays unset and
        // reading it below throws.
        val bundle = arguments
        if (bundle != null) {
            val serializable = bundle.getSerializable("WLAN")
            if (serializable != null) {
                this.wlanModel = serializable as WifiNetwork
            }
        }

        this.binding = PasswordEntryBinding.inflate(inflater)
        this.binding.button.setOnClickListener(PasswordSubmitClickListener(this))
        val ssid = this.wlanModel.getDecodedSsid()
        if (ssid != null) {
            this.binding.textView.setText(ssid)
        }

        return this.binding.root
    }
}
