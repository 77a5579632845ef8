/*
 * Handles a GetEmailTask result. On success it stores connectedWlan, queues a version lookup and
 * joins the target network. On failure it goes back through connectWithRetry with one fewer retry
 * until the count reaches zero, then clears connectedWlan and still joins.
 */
package app.setup.wlan

import app.text.escape.GetVersionTask
import app.text.escape.WifiNetwork
import app.text.escape.WlanCallback

class PasswordRetryCallback(
    val presenter: WlanSetupPresenterImpl,
    val retriesLeft: Int,
    val targetNetwork: WifiNetwork?,
    val password: String?
) : WlanCallback {

    override fun onFailure(error: String) {
        if (retriesLeft != 0) {
            // connectWithRetry builds the next callback with a null target network, so a retried
            // chain never calls joinWlan itself.
            WlanSetupPresenterImpl.connectWithRetry(
                presenter,
                password,
                retriesLeft - 1
            )
            return
        }
        presenter.connectedWlan = null
        if (targetNetwork != null) {
            presenter.joinWlan(targetNetwork.ssid, password)
        }
    }

    override fun onSuccess(result: Any) {
        presenter.connectedWlan = result as String
        // The version lookup gets the same number of retries this callback has left.
        presenter.wlanSetupUtil.queue.add(
            GetVersionTask(presenter.wlanSetupUtil, LastWlanCallback(presenter, retriesLeft))
        )
        if (targetNetwork != null) {
            presenter.joinWlan(targetNetwork.ssid, password)
        }
    }
}
