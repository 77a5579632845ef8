/*
 * Callbacks that the Wi-Fi setup presenter drives: scan progress, the network list, password
 * prompts, errors and completion. WlanSetupFragment implements them and moves each screen change
 * onto the UI thread.
 */
package app.setup.wlan

import app.text.escape.WifiNetwork

interface WlanSetupView {
    fun showSearchingWlans()
    fun showWlanList(wlans: List<WifiNetwork>)
    fun hideWlanList()
    fun showConnectingWifi()
    fun showSetupDone(connectedWlan: String?)
    fun showWpa3PasswordFragment(wlanModel: WifiNetwork)
    fun showWlanPasswordFragment(wlanModel: WifiNetwork)
    fun openHiddenSsid()
    fun resetSteps()
    fun openWlanEditPassword(wlanModel: WifiNetwork, password: String)
    fun showLoading()
    fun hideLoading()
    fun showLoadWlansError()
    fun showError()
    fun showWifiConnectError(error: String)
    fun showConnectWifiError()
    fun showDeviceDisconnected()
    fun onWlanConnected()
}
