/*
 * Handles the outcome of the list fetch that joinWlan starts. On success it queues a reboot whose
 * result is ignored. After a one-second delay subscribed on the IO scheduler, it then hands true
 * to ScanResultConsumer on the main thread. On failure it fetches again with the flag inverted,
 * and either outcome of that retry queues a reboot with no retries left.
 */
package app.setup.wlan

import app.text.escape.RebootTask
import app.text.escape.WlanCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class WlanConnectCallback(
    val presenter: WlanSetupPresenterImpl,
    val requiresReset: Ref.BooleanRef
) : WlanCallback {

    override fun onFailure(error: String) {
        // The Ref is the same object joinWlan passed to the first fetch, so if that fetch sent
        // true, this retry sends false.
        presenter.wlanSetupUtil.fetchWlanList(
            !requiresReset.element,
            RetryResetCallback(presenter)
        )
    }

    override fun onSuccess(result: Any) {
        presenter.wlanSetupUtil.queue.add(
            RebootTask(presenter.wlanSetupUtil, NoOpCallback())
        )
        Observable.just(true)
            .delay(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScanResultConsumer(presenter))
    }

    /**
     * Ends the reset retry by reaching RetryStepCallback with zero retries, so any single reboot
     * outcome then reports the WLAN as connected.
     */
    class RetryResetCallback(
        val presenter: WlanSetupPresenterImpl
    ) : WlanCallback {

        override fun onFailure(errorMessage: String?) {
            WlanSetupPresenterImpl.runWithRetries(presenter, 0)
        }

        override fun onSuccess(result: Any?) {
            WlanSetupPresenterImpl.runWithRetries(presenter, 0)
        }
    }

    /**
     * Gives the queued reboot a callback whose outcome is discarded.
     */
    class NoOpCallback : WlanCallback {
        override fun onFailure(error: String) = Unit
        override fun onSuccess(result: Any) = Unit
    }
}
