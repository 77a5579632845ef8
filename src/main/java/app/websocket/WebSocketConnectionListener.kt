package app.websocket

import android.annotation.SuppressLint
import app.ws.message.MessageConstants
import app.ws.model.ApiError
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionState
import com.google.gson.Gson
import m.i0
import m.n0
import m.o0
import org.json.JSONException
import org.json.JSONObject

/***
 * Listener for OkHttp to trigger on socket events
 */
class WebSocketConnectionListener(private val connectionEventBehavior: i.c.l0.a<ConnectionEvent>,
                                  private val wsConnectionMessageMapper: MessageConstants) : o0() {
    private val disposables = i.c.e0.b()
    @Throws(JSONException::class)
    override fun c(webSocket: n0, text: String) {
        // Text that is not a JSON object throws JSONException out of this callback.
        val jsonObj = JSONObject(text)
        // A message carrying both a code and a message is an error reply
        val errMessage = if (jsonObj.has("code") && jsonObj.has("message"))
            Gson().fromJson(jsonObj.toString(), ApiError::class.java) else null

        // Every other message is emitted with its raw text.
        if (errMessage == null) {
            connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.MESSAGE_RECEIVED, text))
        }
    }

    override fun b(webSocket: n0, t: Throwable, response: i0?) {
        // After a failure, isConnected reads false, so reconnect() may open a new socket.
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.FAILED))
        disposables.d()
    }

    override fun a(webSocket: n0, code: Int, reason: String) {
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.CLOSED))
        // A close also clears the disposables, just as a failure does.
        disposables.d()
    }

    @SuppressLint("CheckResult")
    override fun d(webSocket: n0, response: i0) {
        connectionEventBehavior.doOnSubscribe(SubscribeHandler(this))
        // From this event on, isConnected reads true until a FAILED or CLOSED event arrives.
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.OPENED))
    }
}
