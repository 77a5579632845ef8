/*
 * Handles the fresh charger details fetched for an active session and chooses the next screen for
 * the selected outlet. A Plugged or Charging outlet opens the session status with the pending id.
 * Any other state opens the session details, but only if a pending id exists.
 */
package app.charge.base

import app.charging.start.StartChargingView as ChargingView
import app.charger.ChargerSummary
import app.device.model.UnitState2 as UnitState
import app.misarel.remote.ApiService
import com.renlario.juicenetenterprise.R

class StartChargeCallback<T:ChargingView>(private val presenter:BaseChargePresenter<T>, private val deviceModel:ChargerSummary): ApiService.ApiCallback<ChargerSummary>() {
    override fun onError(reason: String) {
        presenter.view?.let {
            it.hideLoadingIndicator()
            it.showErrorMessage(reason)
        }
    }
    override fun onSuccess(result: ChargerSummary) {
        presenter.view?.hideLoadingIndicator()
        val unit = result.getOutletById(deviceModel.selectedUnitId)
        // If the outlet or its state is missing, the loader is hidden and nothing else is shown.
        unit?.state?.let { state ->
            when (state) {
                UnitState.Plugged, UnitState.Charging -> {
                    val unitId: String? = deviceModel.selectedUnitId
                    // The unit id comes from the summary held by the callback, not from the
                    // fetched result.
                    if (unitId!=null) presenter.view?.showSessionStatus(presenter.pendingSessionId, deviceModel, unitId)
                    else presenter.view?.showStatus(R.string.cant_start_charge_alert_title)
                }
                else ->  {
                    // With no pending id, nothing further is shown.
                    presenter.pendingSessionId?.let{
                        presenter.view?.showSessionDetails(it, deviceModel)
                    }
                }
            }
        }
    }

}
