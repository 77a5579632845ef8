/*
 * Drives the setup screens by scanning for BLE devices and connecting to the chosen one. It also
 * loads the WLAN list over that connection and sends credentials. The view is told what to show at
 * each step. All Bluetooth work runs through the shared BleWifiConnector, which holds the scan,
 * state and connect subscriptions this class creates. Those are ended by disposeConnections in
 * onNextClicked and onDestroy. A scan runs for at most 90 seconds, and finding exactly one device
 * starts onWriteResult directly. onWriteResult must store the device in the connector before any
 * getConnection-based request such as loadWlanList, connectWlan or connectWithRetry can succeed.
 */
package app.wifisetup.ble

import android.os.ParcelUuid
import app.text.escape.WifiNetwork
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

abstract class WifiSetupPresenter(
    val bleClient: RxBleClient,
    val bleHelper: BleWifiConnector
) : UartPresenter {

    var view: UartView? = null
    var firstRun: Boolean = true
    var wlanSignal: MaxCurrentAmp? = null
    var isConnected: Boolean = false
    /**
     * Keyed by MAC address, so the repeated results that CALLBACK_TYPE_ALL_MATCHES delivers map to
     * one entry. The LinkedHashMap keeps devices in discovery order.
     */
    var devicesByAddress: MutableMap<String, RxBleDevice> = LinkedHashMap()
    var deviceName: String? = null
    var pendingWlan: String? = null

    override fun connect() {
        view?.showSending()
    }

    override fun disconnect() {
        view?.showConnecting()
    }

    fun startBleScan() {
        devicesByAddress.clear()
        view?.showEmpty()

        val deviceList: (ScanResult) -> Unit = {
            if (it.bleDevice?.bluetoothDevice != null) {
                val macAddress = it.bleDevice.bluetoothDevice.address
                // put returns null only for an address not seen before, so each device is shown
                // once, though later results replace the stored device.
                if (devicesByAddress.put(macAddress, it.bleDevice) == null) {
                    view?.showWrite(it.bleDevice)
                }
            }
        }

        val scanError: (Throwable) -> Unit = {
            view?.showEmptyBleList()
        }

        // The outcome depends on the number of distinct devices: with 0, the empty list is shown;
        // with 1, that device is connected; with 3, for example, showRssi(3) is called.
        val scanComplete = {
            devicesByAddress.let {
                if (it.isEmpty()) {
                    view?.showEmptyBleList()
                }
                else if (it.size == 1) {
                    // A single match is connected to right away
                    onWriteResult(it.values.first())
                }
                else {
                    view?.showRssi(it.size)
                }
            }
        }

        // These counters and the map are shared by the scan filter and the one-second ticker
        // below, so both see the same scan progress.
        val timedOutCount = AtomicInteger(0)
        val successfulScanCount = AtomicLong()
        val devicesAfterTimedOut = Collections.synchronizedMap(LinkedHashMap<String, RxBleDevice?>())

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        val filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(UUID.fromString(bleHelper.serviceUuid)))
            .build()

        // The 90-second timer completes the scan, and completion runs scanComplete. Keeping the
        // subscription in scanDisposable lets onWriteResult and disposeConnections stop it early.
        bleHelper.scanDisposable = bleHelper.bleClient
            .scanBleDevices(settings, filter)
            .takeUntil(Observable.timer(90, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(PendingSubscriptionDisposer(bleHelper))
            .filter(NewDeviceFilter(devicesAfterTimedOut, timedOutCount, successfulScanCount))
            .subscribe(
                SuccessEventConsumer(deviceList),
                ExceptionReporter(scanError),
                CompleteRunnable(scanComplete)
            )

        // Ticks once a second for at most 90 ticks, matching the scan window, until
        // ScanStopPredicate is satisfied. Adding it to disposables lets disposeConnections stop
        // it.
        bleHelper.disposables
            .add(
                Observable.interval(1, TimeUnit.SECONDS)
                    .take(90)
                    .takeUntil(ScanStopPredicate(timedOutCount, bleHelper))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ScanTimeoutConsumer(timedOutCount, successfulScanCount, bleHelper, scanComplete))
            )
    }

    override fun onNextClicked() {
        // A strong signal on a device that has not finished connectWithRetry shows the device. Any
        // other case tears down all connections and returns to the title.
        if (isSignalStrong() && !isConnected) {
            view?.showDevice(wlanSignal!!)
        } else {
            bleHelper.disposeConnections()
            view?.showTitle(pendingWlan)
        }
    }

    override fun selectItem(index: Int) {
        view?.showTimeout()
        view?.showDone()

        // The success and failure paths both continue with the same connect call, and the failure
        // message is not used.
        val onSuccess: () -> Unit = {
            bleHelper.connect(ResetHandler(this), ErrorResetHandler(this))
        }

        val shouldRequestZero: (String) -> Unit = {
            "error message $it".let {
                bleHelper.connect(ResetHandler(this), ErrorResetHandler(this))
            }
        }

        bleHelper.connectWithRetry(index, onSuccess, shouldRequestZero)
    }

    override fun setProgress(index: Int) {
        view?.showTimeout()

        // This is the only place isConnected becomes true, which changes the branch taken by
        // onNextClicked and onTimeout.
        val licenseReaderConnectionSuccess: () -> Unit = {
            isConnected = true
            view?.showHint()
        }

        val licenseReaderConnectionError: (String) -> Unit = {
            view?.showHint()
        }

        bleHelper.connectWithRetry(index, licenseReaderConnectionSuccess, licenseReaderConnectionError)
    }

    override fun refresh() {
        view?.showPending()
    }

    override fun onResume() {
        view?.showCancel()
    }

    override fun onPause() {
        view?.showWarning()
    }

    override fun onStop() {
        startBleScan()
    }

    override fun dropView() {
        view = null
    }

    /**
     * Stops the scan, connects to the chosen device, and once the connection is initialised runs
     * the ID and JSON requests over the shared connection.
     */
    override fun onWriteResult(ble: RxBleDevice) {
        bleHelper.scanDisposable?.dispose()
        view?.showLoading()
        view?.showBusy()

        val notifyCredsSuccess: () -> Unit = {
            deviceName = ble.name
            val conn = bleHelper.getConnection()

            // Filled in after subscribing so the handlers can dispose their own subscription
            val disposableRef = Ref.ObjectRef<Disposable>()

            val raceStrategy = conn.flatMapSingle(ConnectAndGetIdMapper(bleHelper))
                .flatMap(TimedJsonRequestMapper(bleHelper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DisposeAndNotifyConsumer(disposableRef, WlanSubmitHandler(this)),
                    DisposingErrorReporter(disposableRef, ConnectedStateHandler(this, ble)),
                    EmptyAction.INSTANCE
                )

            disposableRef.element = raceStrategy
            bleHelper.disposables.add(raceStrategy)
        }

        val connErrorHandler: (String) -> Unit = {
            view?.showResult(ble)
            view?.showRetry()
        }

        val bleDeviceConnection = {
            bleHelper.scanDisposable?.dispose()
            val bleDevice = bleHelper.bleClient.getBleDevice(ble.macAddress)

            bleHelper.bleDevice = bleDevice

            bleHelper.connectDisposable = bleDevice!!.establishConnection(false)
                .flatMapSingle(ConnectionInitMapper(bleHelper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ServicesDiscoveredConsumer(bleHelper, connErrorHandler, notifyCredsSuccess),
                    ConnectErrorHandler(notifyCredsSuccess, bleHelper, connErrorHandler))
        }

        bleDeviceConnection()
    }

    override fun requestMtu() {
        loadWlanList()
    }

    fun isSignalStrong(): Boolean {
        // A value of -1 in progress or max counts as not strong, as does a null wlanSignal. For
        // example, progress 5 with max 5 is strong, and progress 4 with max 5 is not.
        return wlanSignal?.let { it.progress != -1 && it.max != -1 && it.progress >= it.max } ?: false
    }

    override fun onRetry() {
        view?.showWarning()
    }

    override fun onReady() {
        view?.showNone()
    }

    override fun onCharacteristicChanged(wlan: WifiNetwork) {
        // A secured network goes to the view, which is given the connector to send credentials
        // with. An open network is joined at once with a null password.
        if (wlan.isSecured()) {
            view?.showCharacteristic(wlan, bleHelper)
        } else {
            view?.showDisconnected()

            val onSuccess: () -> Unit = { onTimeout() }

            val onFailed: (String) -> Unit = {
                view?.showUrl(it)
            }

            bleHelper.connectWlan(wlan.ssid, onSuccess, onFailed, null)
        }
    }

    override fun onError() {

        val wlanScanSuccess: () -> Unit = {
            startBleScan()
        }

        val wlanScanFailure: () -> Unit = {
            view?.showSending()
        }

        // switchMap keeps only the inner stream for the latest adapter state. Success disposes the
        // state watch through the connector and starts a new scan.
        bleHelper.stateDisposable = bleHelper.bleClient
            .observeStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(DeviceStateMapper.INSTANCE)
            .subscribe(DisposeAndRunConsumer(bleHelper, wlanScanSuccess),
                ConnectFailureHandler(wlanScanFailure, bleHelper))

        view?.showReady()
    }

    override fun onTimeout() {
        // Both outcomes of the connect call below lead to the same two view calls.
        if (isSignalStrong() && !isConnected) {
            view?.showDisconnect()
            view?.showSuccess()
        } else {
            view?.showDisconnect()
            view?.showDisconnected()

            val connectionSuccess: () -> Unit = {
                view?.showDisconnect()
                view?.showSuccess()
            }

            val connectionFail: (String) -> Unit = {
                view?.showDisconnect()
                view?.showSuccess()
            }

            bleHelper.connect(connectionSuccess, connectionFail)
        }
    }

    override fun onCreate() {
        loadWlanList()
    }

    override fun onDestroy() {
        bleHelper.disposeConnections()
    }

    override fun onFinish() {
        view?.hideProgress()
        startBleScan()
    }

    /**
     * Requests the WLAN list over the shared connection. An empty list shows the scanning state,
     * and a non-empty one is listed.
     */
    fun loadWlanList() {
        view?.showFailure()

        val onWlanList: (List<WifiNetwork>) -> Unit = {
            if (it.isEmpty()) {
                view?.showScanning()
            } else {
                view?.showCharacteristics(it)
            }
        }

        val onWlanError: (String) -> Unit = {
            view?.showWlanLoadError()
            if (firstRun && isSignalStrong()) {
                firstRun = false
                wlanSignal?.let { view?.showDeviceDetails(it) }
            }
        }

        val notificationDisposable = bleHelper.getConnection()
            .flatMapSingle(ScanRequestMapper(bleHelper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessListConsumer(onWlanList),
                ErrorMessageReporter(onWlanError))
        // Adding it to disposables lets disposeConnections cancel a pending list request.
        bleHelper.disposables.add(notificationDisposable)

    }

    /**
     * Follows the same path as joining an open network, but sends the given password, and success
     * continues in onTimeout.
     */
    override fun saveCredentials(ssid: String, password: String) {
        view?.showDisconnected()

        val onSuccess: () -> Unit = {
            onTimeout()
        }

        val onFailed: (String) -> Unit = {
            view?.showUrl(it)
        }

        bleHelper.connectWlan(ssid, onSuccess, onFailed, password)
    }
}
