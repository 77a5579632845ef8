/*
 * Once started, sends a keepalive through the subscription provider every 15 seconds. It also
 * wraps a shared connection event subject to tell whether the socket is connected. Each time the
 * countdown ends, the timer restarts itself before sending, so the cycle repeats until it is
 * cancelled. Station subscribe and unsubscribe requests build the same device filter with the same
 * includes. Connect and close calls are gated on the latest recorded connection state.
 */
package app.websocket

import android.os.CountDownTimer
import app.ws.message.MessageParser
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionPolicy
import app.ws.model.event.ConnectionState
import app.ws.model.filter.DeviceFilter
import com.renlario.websocketlib.models.enums.CollectionType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SubscriptionTimer<T>(
        private val subscriptionProvider: SubscriptionProvider,
        private val wsNotificationParser: MessageParser<T>,
        private val connectionEventBehavior: BehaviorSubject<ConnectionEvent>
) : CountDownTimer(15000L, 1000L) {
    /**
     * Ticks are ignored; only the end of each 15 second countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        this.start()
        subscriptionProvider.sendKeepalive()
    }

    init {
        // Subscribe only while no connection event has been emitted yet
        if (!connectionEventBehavior.hasValue()) {
            connectionEventBehavior.subscribe(ConnectionEventObserver(this))
        }
    }

    fun subscribeStation(deviceId: String) {
        subscriptionProvider.subscribe(CollectionType.stations, DeviceFilter(stations = listOf(deviceId),
                includes = listOf("units.payments.actualtariff", "units.plugs.session.user", "units.payments.methods")))
    }

    fun unsubscribeStation(deviceId: String) {
        subscriptionProvider.unsubscribe(CollectionType.stations, DeviceFilter(stations = listOf(deviceId),
                includes = listOf("units.payments.actualtariff", "units.plugs.session.user", "units.payments.methods")))
    }

    fun closeIfConnected(closureType: ConnectionPolicy) {
        if (isConnected) {
            subscriptionProvider.close(closureType)
        }
    }

    fun reconnect() {
        if (!isConnected) {
            subscriptionProvider.connect()
        }
    }

    val isConnected: Boolean
        get() {
            // A subject with no value yet gives null here, which counts as not connected; only
            // OPENED and MESSAGE_RECEIVED count as connected.
            val lastConnectionState = connectionEventBehavior.value?.connectionState
            return lastConnectionState == ConnectionState.OPENED || lastConnectionState == ConnectionState.MESSAGE_RECEIVED
        }

    val connectionEvents: Observable<ConnectionEvent>
        get() = connectionEventBehavior

    val parser: MessageParser<T>
        get() = wsNotificationParser
}
