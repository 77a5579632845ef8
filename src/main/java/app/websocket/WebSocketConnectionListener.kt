/*
 * Turns OkHttp web socket callbacks into ConnectionEvent values pushed onto a shared subject.
 * Opening subscribes a SubscribeHandler to the subject before emitting OPENED. Text messages
 * become MESSAGE_RECEIVED unless they look like error replies. Failure or closure emits its state
 * and drops the subscription held since opening.
 */
package app.websocket

import android.annotation.SuppressLint
import app.ws.message.MessageConstants
import app.ws.model.ApiError
import app.ws.model.ConnectionEvent
import app.ws.model.event.ConnectionState
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject

/***
 * Listener for OkHttp to trigger on socket events
 */
class WebSocketConnectionListener(private val connectionEventBehavior: BehaviorSubject<ConnectionEvent>,
                                  private val wsConnectionMessageMapper: MessageConstants) : WebSocketListener() {
    val disposables = CompositeDisposable()
    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        // Text that is not a JSON object makes the constructor throw JSONException out of this
        // callback.
        val jsonObj = JSONObject(text)
        // A message carrying both a code and a message is an error reply
        val errMessage = if (jsonObj.has("code") && jsonObj.has("message"))
            Gson().fromJson(jsonObj.toString(), ApiError::class.java) else null

        // Error replies, parsed to ApiError, are dropped without any event.
        if (errMessage == null) {
            connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.MESSAGE_RECEIVED, text))
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.FAILED))
        disposables.clear()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.CLOSED))
        disposables.clear()
    }

    @SuppressLint("CheckResult")
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // The handler runs when this subscription is made, before OPENED is emitted; the
        // disposable is kept until failure or closure clears it.
        disposables.add(connectionEventBehavior.doOnSubscribe(SubscribeHandler(this)).subscribe())
        connectionEventBehavior.onNext(ConnectionEvent(ConnectionState.OPENED))
    }
}
