/*
 * Follows a RebootTask. On failure it queues another reboot with one fewer retry. Once the count
 * reaches zero, or a reboot succeeds, the view is told the WLAN is connected.
 */
package app.setup.wlan

import app.text.escape.WlanCallback

class RetryStepCallback(
    val presenter: WlanSetupPresenterImpl,
    val remainingRetries: Int
) : WlanCallback {

    override fun onFailure(error: String) {
        if (remainingRetries != 0) {
            WlanSetupPresenterImpl.runWithRetries(presenter, remainingRetries - 1)
            return
        }
        presenter.view?.onWlanConnected()
    }

    override fun onSuccess(result: Any) {
        presenter.view?.onWlanConnected()
    }
}
