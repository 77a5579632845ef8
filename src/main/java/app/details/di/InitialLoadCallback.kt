/*
 * Handles the first detail fetch that takeView starts. The loading indicator is hidden in both
 * cases. An error shows the reason in an alert if a view is attached. Success replaces the
 * presenter's model and shows its available outlet.
 */
package app.details.di

import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import app.util.showAlert

class InitialLoadCallback (val presenter: UnitPresenter) : ApiService.ApiCallback<ChargerSummary>() {
    override fun onError(reason: String) {
        presenter.deviceDetailsView?.hideLoadingIndicator()
        presenter.deviceDetailsView?.let { showAlert(it, null, reason) }
    }

    override fun onSuccess(result: ChargerSummary) {
        presenter.deviceDetailsView?.hideLoadingIndicator()
        presenter.mDeviceModel = result
        // If the fresh model has no available outlet, the unit shown earlier stays on screen.
        if (presenter.mDeviceModel.availableOutlet != null) {
            presenter.showUnit(presenter.mDeviceModel.availableOutlet)
        }
    }
}
