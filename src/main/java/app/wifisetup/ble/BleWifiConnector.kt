/*
 * Holds the BLE state for one device and turns each setup request into a subscription on a single
 * shared GATT connection. getConnection builds that connection once, maps it through
 * ConnectionReuseMapper and replays its latest value to later subscribers until disconnectSubject
 * fires. connect, connectWlan and connectWithRetry each flatMap that connection into a Completable
 * through their mapper, deliver the result on the main thread and add the subscription to
 * disposables. bleDevice must be set before any of them is called, and disposeConnections ends
 * every subscription and clears the device state.
 */
package app.wifisetup.ble

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BleWifiConnector(
    val bleClient: RxBleClient,
    @JvmField val wiConnect: UartClient
) {

    /**
     * Emitting on this ends the shared connection through the takeUntil in getConnection, so every
     * subscriber to it completes.
     */
    @JvmField val disconnectSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    @JvmField var scanDisposable: Disposable? = null
    @JvmField var stateDisposable: Disposable? = null
    @JvmField var bleDevice: RxBleDevice? = null
    @JvmField var connectDisposable: Disposable? = null
    @JvmField var connection: GattConnectionHolder? = null
    var connectionObservable: Observable<GattConnectionHolder>? = null
    /**
     * Replaced rather than cleared after disposal, because a disposed CompositeDisposable also
     * disposes anything added to it later.
     */
    @JvmField var disposables = CompositeDisposable()

    /**
     * The presenter's scan filter uses serviceUuid, and the scan only reports devices that
     * advertise it.
     */
    @JvmField val writeCharUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
    @JvmField val notifyCharUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"
    @JvmField val serviceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"

    /**
     * After this runs, getConnection emits the "Lost connection" error until bleDevice is assigned
     * again.
     */
    fun disposeConnections() {
        stateDisposable?.dispose()
        scanDisposable?.dispose()
        connectDisposable?.dispose()
        disconnectSubject.onNext(true)
        disposables.dispose()
        disposables = CompositeDisposable()
        connection = null
        connectionObservable = null
        bleDevice = null
    }

    /**
     * With no device, this returns an error. With a device that is not CONNECTED, it reuses or
     * creates the shared observable. With a CONNECTED device, it emits the stored connection
     * holder.
     */
    fun getConnection(): Observable<GattConnectionHolder> {
        return bleDevice?.let {
            if (it.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                // Shared connection, created once and ended by the disconnect subject
                if (connectionObservable == null) {
                    // ReplayingShare keeps one underlying connection for all subscribers and hands
                    // the last holder to any late subscriber.
                    connectionObservable = it.establishConnection(false)
                        .map(ConnectionReuseMapper(this))
                        .takeUntil(disconnectSubject).compose(com.jakewharton.rx.ReplayingShare.instance())
                }
                connectionObservable!!
            } else Observable.just(connection)
        } ?: Observable.error<GattConnectionHolder>(Exception("Lost connection"))
    }

    fun connect(
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        val characteristicObservable = this.getConnection()
        characteristicObservable.flatMapCompletable(OtaRequestMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompleteRunnable(onSuccess), ErrorMessageConsumer(onFailed))
            .let(disposables::add)
    }

    fun connectWlan(
        wlanName: String,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit,
        pass: String?
    ) {
        val characteristicObservable = this.getConnection()

        // A null pass is what the presenter sends for networks that report no security.
        characteristicObservable.flatMapCompletable(
            WifiConnectRequestMapper(this, wlanName, pass)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletionSuccessRunnable(onSuccess), ErrorMessageForwarder(onFailed))
            .let(disposables::add)

    }

    fun connectWithRetry(
        index: Int,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        val characteristicObservable = this.getConnection()
        characteristicObservable.flatMapCompletable(MaxCurrentRequestMapper(this, index))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessNotifierAction(onSuccess), ErrorMessageNotifier(onFailed))
            .let(disposables::add)
    }
}
