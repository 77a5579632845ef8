package app.wifisetup.ble

import c.n.a.i0

class ConnectedStateHandler(
    private val viewModel: WifiSetupPresenter,
    private val state: i0
) : (String) -> Unit {

    /**
     * The message is ignored; the view shows the stored state and a retry option.
     */
    override fun invoke(message: String) {

        viewModel.view?.showResult(state)

        viewModel.view?.showRetry()
    }
}
