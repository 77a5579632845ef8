/*
 * Installs a callback on a CallbackObserver of ConnectionEvent that drives a
 * ChargingPresenterImpl. When the connection opens, it subscribes to the station of the
 * presenter's device model. Each received message is parsed as a list of StationDetails, and the
 * first entry, converted by toStation, updates the device model. A closed connection triggers
 * reconnect on the subscription controller. A failed one registers the presenter as a listener on
 * the device-info provider, together with its api.
 */
package app.charging.detail

import app.device.model.toStation
import io.swagger.client.v2.model.StationDetails
import rx.observer.CallbackObserver
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionState

class ConnectionSetup(private val presenter: ChargingPresenterImpl) :
    (CallbackObserver<ConnectionEvent>) -> Unit {
    override fun invoke(callback: CallbackObserver<ConnectionEvent>) {
        // Assigning replaces any callback the observer held before, so only the latest invoke call
        // receives events.
        callback.callback = {
            with(it) {
                when (connectionState) {
                    ConnectionState.OPENED -> presenter.mSubscriptionController.subscribeStation(
                        presenter.mDeviceModel.id
                    )
                    ConnectionState.MESSAGE_RECEIVED -> {
                        val details =
                            presenter.mSubscriptionController.parser.parseList(
                                message,
                                StationDetails::class.java
                            )

                        // An empty list leaves the model unchanged. Exceptions from conversion or
                        // update are printed and swallowed, so one bad message does not escape the
                        // callback.
                        if (details.isNotEmpty()) {
                            try {
                                presenter.updateDeviceModel(
                                    toStation(details[0])
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    ConnectionState.CLOSED -> presenter.mSubscriptionController.reconnect()
                    ConnectionState.FAILED -> presenter.mDeviceModelInfoProvider.addListener(
                        presenter,
                        presenter.api
                    )
                    else -> {}
                }
            }
        }
    }
}
