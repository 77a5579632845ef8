package app.details.di

import app.charger.ChargerSummary
import app.misarel.remote.ApiService

/**
 * startRefreshTimer runs after both success and error, so polling continues even after failed
 * fetches, until the view is dropped.
 */
class RefreshCallback (val presenter: UnitPresenter) : ApiService.ApiCallback<ChargerSummary>() {
    override fun onError(reason: String) {
        presenter.startRefreshTimer()
    }

    override fun onSuccess(result: ChargerSummary) {
        presenter.mDeviceModel = result
        // If the selected unit is absent, the display is left unchanged.
        if (presenter.mDeviceModel.getOutletById(presenter.mSelectedUnitId) != null) {
            presenter.showUnit(presenter.mDeviceModel.getOutletById(presenter.mSelectedUnitId))
        }
        presenter.startRefreshTimer()
    }
}
