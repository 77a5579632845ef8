/*
 * Negative-button handler for the enable-Bluetooth dialog; forwards the tap to
 * presenter.onPause().
 */
package app.wifisetup.ble

import app.dialog.ActionDialog

class DenyBluetoothListener(private val fragment: BleWifiSetupFragment): ActionDialog.NegativeActionListener {
    override fun onNegativeClick() = fragment.getPresenter().onPause()
}
