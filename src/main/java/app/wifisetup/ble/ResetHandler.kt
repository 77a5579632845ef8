/*
 * A no-argument form of the error reset. It restores the view's hint and status, drops the BLE
 * connections, and shows the pending network as the title.
 */
package app.wifisetup.ble

class ResetHandler(private val viewModel: WifiSetupPresenter) : () -> Unit {

    override fun invoke() {


        viewModel.view?.showHint()


        viewModel.view?.showStatus()


        viewModel.bleHelper.disposeConnections()


        viewModel.view?.showTitle(viewModel.pendingWlan)

    }
}
