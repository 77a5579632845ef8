/*
 * Declares what the UART setup screen can display for UartPresenter, building on LoadingView. Most
 * methods only switch the visible state, such as idle, scanning, connecting, sending, success,
 * failure or timeout. Others show data: lists of networks, one network with its BleWifiConnector,
 * MaxCurrentAmp details, signal strength and nullable text.
 */
package app.wifisetup.ble

import app.core.LoadingView
import app.text.escape.WifiNetwork
import com.polidea.rxandroidble2.RxBleDevice

interface UartView: LoadingView<UartPresenter> {
    fun showMessage()
    fun showLoading()
    fun showResult(output: RxBleDevice)
    fun showSuccess()
    fun showFailure()
    fun showIdle()
    fun showWarning()
    fun showConfirm()
    /**
     * Takes the SSID and password as plain strings, the same shape as saveCredentials on the
     * presenter.
     */
    fun showPair(ssid: String,pass:String)
    fun showCharacteristics(networks: List<WifiNetwork>)
    fun showCharacteristic(item: WifiNetwork, connector: BleWifiConnector)
    fun showUrl(url:String?)
    fun showDevice(output: MaxCurrentAmp)
    fun showDone()
    fun showDeviceDetails(v:MaxCurrentAmp)
    fun showRetry()
    fun showCancel()
    fun showEmpty()
    fun showStatus()
    fun showWrite(output: RxBleDevice)
    fun showInfo(m:String?)
    fun showHint()
    fun showRssi(g:Int)
    fun showTitle(m:String?)
    fun showPending()
    fun showName(m:String?)
    fun showNone()
    fun showDisconnected()
    fun showConnecting()
    fun showEmptyBleList()
    fun showReady()
    fun showSending()
    fun showTimeout()
    fun showError(e:String?)
    fun showScanning()
    fun showDisconnect()

    fun showBusy()
    fun hideProgress()
    fun showWlanLoadError()

}
