package rx.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer that hands each item to callback, which the init block sets. Errors and completion end
 * the stream without a callback.
 */
class CallbackObserver<T : Any>(init: CallbackObserver<T>.() -> Unit) : Observer<T> {

    var callback: ((T) -> Unit)? = null

    init {
        init()
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        callback?.invoke(t)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
