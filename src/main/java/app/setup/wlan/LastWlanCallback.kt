/*
 * Retries a GetVersionTask, queueing a fresh callback with one fewer retry on each failure, stores
 * the result string in the presenter's lastWlanName on success, and clears it once the retry count
 * reaches zero.
 */
package app.setup.wlan

import app.text.escape.GetVersionTask
import app.text.escape.WlanCallback

class LastWlanCallback(
    val presenter: WlanSetupPresenterImpl,
    val retriesLeft: Int
) : WlanCallback {

    override fun onFailure(error: String) {
        if (retriesLeft != 0) {
            presenter.wlanSetupUtil.queue.add(
                GetVersionTask(
                    presenter.wlanSetupUtil,
                    LastWlanCallback(presenter, retriesLeft - 1)
                )
            )
        } else {
            presenter.lastWlanName = null
        }
    }

    override fun onSuccess(result: Any) {
        presenter.lastWlanName = result as String
    }
}
