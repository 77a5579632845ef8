/*
 * Presenter that maps the current RxBleClient state to a single view action and turns the enable,
 * configure and manage events into matching view calls. The view reference is nullable, so every
 * call made between dropView and the next takeView is dropped.
 */
package app.ble.enable

import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EnableBtPresenterImpl(view: EnableBtView, private val bleClient: RxBleClient)
    : EnableBtPresenter {

    /**
     * Starts as the constructor's view; takeView replaces it.
     */
    @JvmField var view: EnableBtView? = view
    private val disposables = CompositeDisposable()

    override fun onEnableButtonClicked() {
        view?.checkBluetoothEnabled()
    }

    override fun onConfigureWifiClicked() {
        view?.openBleWifiSetup()
    }

    override fun onManageConnectedClicked() {
        view?.openConnectedManager()
    }

    override fun takeView(view: EnableBtView) {
        this.view = view
    }

    override fun dropView() {
        this.view = null
        // clear disposes the state-change subscriptions added by checkBleState but leaves the
        // container usable for later adds.
        disposables.clear()
    }

    override fun checkBleState() {
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                // Subscribes before enabling so the switch to on is observed; each call made while
                // Bluetooth is off adds another subscription.
                disposables.add(bleClient.observeStateChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(ResultMapper.INSTANCE)
                    .subscribe(ResultConsumer(this), ErrorConsumer(this)))
                view?.enableBluetooth()
            }
            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> {
                view?.requestLocationPermission()
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                // show dialog to navigate user to location setting screen
                view?.showLocationServicesError()
            }
            else -> {
                // READY and any other state go straight to Wi-Fi setup.
                view?.openBleWifiSetup()
            }
        }
    }
}
