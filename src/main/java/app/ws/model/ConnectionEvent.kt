/*
 * Pairs a connection state with an optional message that defaults to null.
 */
package app.ws.model

import app.ws.model.event.ConnectionState

data class ConnectionEvent(
    val connectionState: ConnectionState,
    val message: String? = null
)
