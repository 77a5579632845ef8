/*
 * Screen actions the Bluetooth-enable presenter calls, extending LoadingView with that presenter
 * type.
 */
package app.ble.enable

import app.core.LoadingView

interface EnableBtView : LoadingView<EnableBtPresenter> {
    fun checkBluetoothEnabled()

    fun openBleWifiSetup()

    fun openConnectedManager()

    fun showBluetoothNotEnabledError()

    fun enableBluetooth()

    fun requestLocationPermission()

    fun showLocationServicesError()
}
