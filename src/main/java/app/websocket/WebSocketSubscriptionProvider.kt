package app.websocket

import app.ws.connection.WebSocketConnection
import app.ws.message.RequestBuilder
import app.ws.model.WsGeneralRequestMessage
import app.ws.model.event.ConnectionPolicy
import com.renlario.websocketlib.models.enums.CollectionType
import com.renlario.websocketlib.models.enums.RequestCommandType
import com.google.gson.Gson
import m.a0
import m.b0
import m.c0
import m.d0
import m.s
import java.util.ArrayList
import java.util.Collections
import java.util.Random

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
        val requestBuilder = d0.a()
        // The address is always secure web socket, taken from the connection's host.
        requestBuilder.f("wss://" + okHttpClientWrapper.host + "/subscriptions")
        val request: d0 = requestBuilder.a()
        val client: a0 = okHttpClientWrapper.okHttpClient
        val webSocket = m.p0.o.c_2(request, okHttpClientWrapper.okHttpListener, Random(), client.E.toLong())
        // The upgrade call runs on a copy of the client with the web socket protocols and no event listener
        val clientBuilder = a0.b(client)
        clientBuilder.g = m.d_2(s.a)
        val protocols = ArrayList<b0?>(m.p0.o.c_2.a_4)
        // These protocol checks run before anything is sent. A bad list throws
        // IllegalArgumentException and no socket is stored.
        if (!protocols.contains(b0.H2_PRIOR_KNOWLEDGE) && !protocols.contains(b0.HTTP_1_1)) {
            throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
        }
        if (protocols.contains(b0.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
            throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
        }
        if (protocols.contains(b0.HTTP_1_0)) {
            throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
        }
        if (protocols.contains(null)) {
            throw IllegalArgumentException("protocols must not contain null")
        }
        // SPDY_3 is dropped silently instead of being rejected.
        protocols.remove(b0.SPDY_3)
        clientBuilder.c = Collections.unmodifiableList(protocols)
        val webSocketClient = a0(clientBuilder)
        val upgradeRequestBuilder = d0.a(webSocket.b)
        // These headers turn the plain request into a web socket upgrade.
        upgradeRequestBuilder.b("Upgrade", "websocket")
        upgradeRequestBuilder.b("Connection", "Upgrade")
        // The key is taken from the socket so the server's Sec-WebSocket-Accept reply can be
        // matched to it.
        upgradeRequestBuilder.b("Sec-WebSocket-Key", webSocket.f)
        // 13 is the protocol version the web socket standard defines.
        upgradeRequestBuilder.b("Sec-WebSocket-Version", "13")
        val upgradeRequest: d0 = upgradeRequestBuilder.a()
        val call: c0 = c0.g(webSocketClient, upgradeRequest, true)
        webSocket.g = call
        call.b(m.p0.o.b(webSocket, upgradeRequest))
        // This is stored so close() can reach the socket. Until then, close() does nothing.
        okHttpClientWrapper.okHttpWebSocket = webSocket
    }

    /***
     * Close the socket
     */
    override fun close(closureType: ConnectionPolicy) {
        // Close the socket with a new code and message
        val webSocket = okHttpClientWrapper.okHttpWebSocket
        if (webSocket == null) {
            // No socket opened yet
            return
        }
        (webSocket as m.p0.o.c_2).b(closureType.code, closureType.reason)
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
