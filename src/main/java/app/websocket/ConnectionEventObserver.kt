package app.websocket

import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionState
import io.reactivex.functions.Consumer

/**
 * Runs the keepalive timer while the socket is open: an OPENED event starts it, a CLOSED or
 * FAILED event cancels it.
 */
class ConnectionEventObserver(private val timer: SubscriptionTimer<*>) : Consumer<ConnectionEvent> {
    override fun accept(event: ConnectionEvent) {
        when (event.connectionState) {
            ConnectionState.OPENED -> timer.start()
            ConnectionState.CLOSED, ConnectionState.FAILED -> timer.cancel()
            else -> {}
        }
    }
}
