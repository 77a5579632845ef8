/*
 * Declares the presenter side of the UART setup screen, linked to UartView through PresenterView:
 * scanning, connecting, MTU and command requests, picking an item, saving credentials, and
 * lifecycle and outcome callbacks.
 */
package app.wifisetup.ble

import app.core.PresenterView
import app.text.escape.WifiNetwork
import com.polidea.rxandroidble2.RxBleDevice

interface UartPresenter: PresenterView<UartView> {

    fun startScan()
    fun stopScan()
    fun connect()
    fun disconnect()
    fun onNextClicked()
    fun setProgress(number: Int)
    fun requestMtu()
    fun sendCommand(cmd:String)
    fun selectItem(item: Int)
    fun refresh()
    fun onCharacteristicChanged(result: WifiNetwork)
    fun saveCredentials(ssid: String,pass:String)
    /**
     * Receives the same RxBleDevice result type that UartView.showResult and showWrite display.
     */
    fun onWriteResult(output: RxBleDevice)
    fun onCreate()
    fun onFinish()
    fun onRetry()
    fun onError()
    fun onTimeout()
    fun onResume()
    fun onDestroy()
    fun onStop()
    fun onPause()
    fun onReady()

}
