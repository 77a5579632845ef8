/*
 * Pairs a socket listener and target host with its own HTTP client, and forwards outgoing text to
 * the socket once one is assigned.
 */
package app.ws.connection

import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketConnection(val webSocketListener: WebSocketListener, val host: String) {

    val client: OkHttpClient = OkHttpClient()
    var webSocket: WebSocket? = null

    fun send(message: String) {
        // While no socket has been assigned, the message is dropped without any error.
        webSocket?.send(message)
    }

}
