/*
 * Events the Bluetooth-enable view forwards to its presenter.
 */
package app.ble.enable

import app.core.PresenterView

interface EnableBtPresenter : PresenterView<EnableBtView> {

    fun onManageConnectedClicked()

    fun onEnableButtonClicked()

    fun onConfigureWifiClicked()

    fun checkBleState()
}
