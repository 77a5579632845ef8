/*
 * Actions the Wi-Fi setup screen sends to its presenter from taps, dialogs and the hidden-network
 * result; connectToWlan takes a null password when none came back.
 */
package app.setup.wlan

import app.core.PresenterView
import app.text.escape.WifiNetwork

interface WlanSetupPresenter : PresenterView<WlanSetupView> {
    fun onReloadRequested()
    fun onScanRequested()
    fun onWlanSelected(wlanModel: WifiNetwork)
    fun onHiddenSsidRequested()
    fun connectToWlan(wlanName: String, password: String?)
    fun updateWlanPassword(wlanModel: WifiNetwork, password: String)
}
