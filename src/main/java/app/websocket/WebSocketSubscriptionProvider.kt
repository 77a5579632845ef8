package app.websocket

import app.ws.connection.WebSocketConnection
import app.ws.message.RequestBuilder
import app.ws.model.WsGeneralRequestMessage
import app.ws.model.event.ConnectionPolicy
import com.renlario.websocketlib.models.enums.CollectionType
import com.renlario.websocketlib.models.enums.RequestCommandType
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

class WebSocketSubscriptionProvider(private val okHttpClientWrapper: WebSocketConnection,
                                    private val wsRequestMessageMapper: RequestBuilder) : SubscriptionProvider {
    /***
     * Unsubscribe from a collection
     */
    override fun unsubscribe(collectionType: CollectionType, value: Any?) {
        // This goes out on whatever socket the connection currently holds.
        okHttpClientWrapper.send(wsRequestMessageMapper.buildRequest(RequestCommandType.unsubscribe, collectionType, value))
    }

    /**
     * Opens a websocket that reports to the wrapper's listener
     */
    override fun connect() {
        val requestBuilder = Request.Builder()
        // The address is the connection's host, which carries the web socket scheme.
        requestBuilder.url(okHttpClientWrapper.host + "/subscriptions")
        val request: Request = requestBuilder.build()
        val client: OkHttpClient = okHttpClientWrapper.client
        // The upgrade call runs on a copy of the client with the web socket protocols and no event listener
        val webSocket = client.newWebSocket(request, okHttpClientWrapper.webSocketListener)
        // This is stored so close() can reach the socket. Until then, close() does nothing.
        okHttpClientWrapper.webSocket = webSocket
    }

    /***
     * Close the socket
     */
    override fun close(closureType: ConnectionPolicy) {
        // Close the socket with a new code and message
        val webSocket = okHttpClientWrapper.webSocket
        if (webSocket == null) {
            // No socket opened yet
            return
        }
        webSocket.close(closureType.code, closureType.reason)
    }

    override fun subscribe(collectionType: CollectionType, value: Any?) {
        okHttpClientWrapper.send(wsRequestMessageMapper.buildRequest(RequestCommandType.subscribe, collectionType, value))
    }

    override fun sendKeepalive() {
        // The keepalive is serialized with Gson directly and carries the current token and a
        // single subscription id.
        var generalRequestMessage = WsGeneralRequestMessage(commandType = RequestCommandType.keepalive,
                token = wsRequestMessageMapper.token,
                subscriptionIds = listOf(wsRequestMessageMapper.subscriptionId))
        val gson = Gson()
        val message = gson.toJson(generalRequestMessage)
        okHttpClientWrapper.send(message)
    }
}
