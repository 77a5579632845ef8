/*
 * When polled, shuts down the WlanManager and shows the device as disconnected; the presenter
 * installs it as the manager's recovery hook.
 */
package app.setup.wlan

import app.text.escape.Pollable
import app.text.escape.WlanManager

class WifiStateListener(
    val presenter: WlanSetupPresenterImpl
) : Pollable {

    override fun poll() {
        WlanManager.shutdown()
        presenter.view?.showDeviceDisconnected()
    }
}
