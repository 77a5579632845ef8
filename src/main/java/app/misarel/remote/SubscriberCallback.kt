package app.misarel.remote

import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins

class SubscriberCallback<T : Any>(val subscriber: SingleEmitter<T>) : ApiService.ApiCallback<T>() {
    override fun onSuccess(o: T) {
        subscriber.onSuccess(o)
    }

    override fun onError(reason: String) {
        // tryOnError returns false once the emitter is terminated. In that case the error is
        // handed to RxJavaPlugins.onError.
        if (!subscriber.isDisposed) {
            val e = Exception(reason)
            if (!subscriber.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
