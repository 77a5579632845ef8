/*
 * A message callback that ignores its text and, if the presenter has a view, shows the stored
 * device as the result along with a retry option.
 */
package app.wifisetup.ble

import com.polidea.rxandroidble2.RxBleDevice

class ConnectedStateHandler(
    private val presenter: WifiSetupPresenter,
    private val state: RxBleDevice
) : (String) -> Unit {

    override fun invoke(message: String) {

        presenter.view?.showResult(state)

        presenter.view?.showRetry()
    }
}
