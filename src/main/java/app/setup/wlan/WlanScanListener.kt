/*
 * Receives progress from the controller that takeView starts when the device network isn't joined.
 * Errors show a disconnect and a connect error, and a successful connection loads the WLAN list.
 */
package app.setup.wlan

import app.text.escape.WifiSetupCallback

class WlanScanListener(
    val presenter: WlanSetupPresenterImpl
) : WifiSetupCallback {

    override fun onError(errorMessage: String?) {
        presenter.view?.showDeviceDisconnected()
        presenter.view?.showConnectWifiError()
    }

    override fun onSearching() = Unit

    override fun onConnected() {
        presenter.loadWlanList()
    }
}
