/*
 * Drives adding a BLE-discovered device: it passes the view to the base presenter, hands serial
 * numbers to a DeviceAdder, and turns that adder's listener callbacks into view calls. sendCommand
 * stores the trimmed serial in pendingWlan before adding it, and showError and stopScan reuse that
 * value later. A selected device gets its info and coordinates updated from the last stored
 * location. On each takeView, a Google location client is built once and then connected, and the
 * BLE client's state picks which view prompt appears or whether a scan starts.
 */
package app.wifi.setup.callback

import android.os.Bundle
import app.analytics.Analytics
import app.analytics.gps.GpsNotSentEvent
import app.box.cache.Connection
import app.box.cache.DeviceInfo
import app.box.cache.GeoPoint
import app.box.cache.MisaRelDevice
import app.core.BaseApplication
import app.device.add.DeviceAdder
import app.wifisetup.ble.BleWifiConnector
import app.wifisetup.ble.UartView
import app.wifisetup.ble.WifiSetupPresenter as BaseWifiSetupPresenter
import app.wifisetup.ui.WifiCredentialStore
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.polidea.rxandroidble2.RxBleClient

class WifiSetupPresenter(view: UartView, bleClient: RxBleClient, bleHelper: BleWifiConnector) :
    BaseWifiSetupPresenter(bleClient, bleHelper), DeviceAdder.DeviceAdderListener,
    GoogleApiClient.ConnectionCallbacks {
    private val boxPinHelper = DeviceAdder(this)
    private var drasaTra: Connection? = null
    private var googleApiClient: GoogleApiClient? =
        null

    init {
        this.view = view
    }

    override fun showError(drasaTra: Connection?, msg: String?) {

        // drasaTra and msg are ignored. The dialog receives pendingWlan as its id.
        view?.showInfo(pendingWlan)
    }

    override fun onFinished() {
        view?.showError(null)
    }

    override fun startScan() {
        boxPinHelper.attachSelectedDevice()
    }

    override fun stopScan() {
        view?.showConfirm()
        // Needs pendingWlan to be set earlier, for example by sendCommand; otherwise the !!
        // throws.
        boxPinHelper.addDevice(pendingWlan!!, null)
    }

    fun onDeviceInfoLoaded(drasaTra: Connection, chargeBoxInfo: DeviceInfo) {

        // Nothing is updated when no last location is stored.
        WifiCredentialStore.lastLocation?.run {
            chargeBoxInfo.coordinates = GeoPoint(latitude, longitude)
            drasaTra.updateInfo(chargeBoxInfo)
            drasaTra.updateChargeFlag(chargeBoxInfo) {}
        }
    }

    override fun onDeviceAlreadyExists(drasaTra: Connection?) {
        // The connection must be a MisaRelDevice or null; a null connection passes a null id.
        view?.showInfo((drasaTra as MisaRelDevice?)?.deviceId)
    }

    override fun sendCommand(serialNumber: String) {
        pendingWlan = serialNumber.trim()
        view?.showConfirm()
        boxPinHelper.addDevice(pendingWlan!!, null)
    }

    override fun onDeviceReady(drasaTra: Connection) {
        val id = drasaTra.id
        var name = drasaTra.name
        // Falls back to the id so the pairing screen always gets a name.
        if (name == null) {
            name = id
        }
        view?.showPair(id, name)
    }

    override fun onConnected(bundle: Bundle?) {
        LocationServices.FusedLocationApi.getLastLocation(googleApiClient!!)
        // Disconnects right after the request, so each takeView connects again.
        googleApiClient?.disconnect()
    }

    override fun onAddFailed(msg: String?) {
        view?.showError(msg)
    }

    override fun onDeviceSelected(drasaTra: Connection?) {
        view?.showSuccess()
        drasaTra?.run {
            // Uses the cached charge info when present, otherwise fetches it through a dispatcher
            // that is given this presenter and the connection.
            charge?.run {
                onDeviceInfoLoaded(drasaTra, this)
            } ?: run {
                fetchChargeState(ResultDispatcher(this@WifiSetupPresenter, drasaTra))
            }
        } ?: run {
            // A null selection is only recorded as an analytics event.
            Analytics.getInstance().track(GpsNotSentEvent("DrasaTra is null"))
        }
        this.drasaTra = drasaTra
    }

    override fun takeView(view: UartView?) {
        this.view = view
        // The state checks run only while no devices have been found by address.
        if (devicesByAddress.isEmpty()) {
            when (bleClient.state) {
                RxBleClient.State.BLUETOOTH_NOT_ENABLED -> this.view?.showWarning()
                RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> this.view?.showMessage()
                RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> this.view?.showReady()
                else -> startBleScan()
            }
        }
        // The client is built once and reused; connect is called on every takeView.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(BaseApplication.instance)
                .addConnectionCallbacks(this).addApi(LocationServices.API).build()
        }
        googleApiClient?.connect()
    }

    override fun onConnectionSuspended(cause: Int) {}
}
