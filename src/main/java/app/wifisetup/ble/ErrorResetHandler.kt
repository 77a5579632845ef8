/*
 * An error callback that returns the view to its hint and status, drops the BLE connections, and
 * shows the pending network name as the title.
 */
package app.wifisetup.ble

class ErrorResetHandler(private val viewModel: WifiSetupPresenter) : (String) -> Unit {

    override fun invoke(message: String) {

        viewModel.view?.showHint()

        viewModel.view?.showStatus()

        "error message $message"

        viewModel.bleHelper.disposeConnections()

        viewModel.view?.showTitle(viewModel.pendingWlan)

    }
}
