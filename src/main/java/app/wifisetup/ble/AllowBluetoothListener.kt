/*
 * Positive-button handler for the enable-Bluetooth dialog; forwards the tap to
 * presenter.onError().
 */
package app.wifisetup.ble

import app.dialog.ActionDialog

class AllowBluetoothListener(private val fragment: BleWifiSetupFragment): ActionDialog.PositiveActionListener {
    override fun onPositiveClick() = fragment.getPresenter().onError()
}
