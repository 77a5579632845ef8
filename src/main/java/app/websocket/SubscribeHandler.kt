package app.websocket

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Keeps each subscription to the connection events in the listener's disposables, so a failure
 * or a close clears them.
 */
class SubscribeHandler(private val listener: WebSocketConnectionListener) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        listener.disposables.add(disposable)
    }
}
