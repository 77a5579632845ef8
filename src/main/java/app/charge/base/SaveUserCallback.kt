package app.charge.base

import app.charging.start.StartChargingView as ChargingView
import app.misarel.remote.ApiService

/**
 * Saves the returned string as the Stripe key. Used when a 402 finds no saved key.
 */
class SaveUserCallback<T:ChargingView>(private val presenter:BaseChargePresenter<T>): ApiService.ApiCallback<String>() {
    override fun onError(reason: String) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showErrorMessage(reason)
    }
    override fun onSuccess(result: String) {
        presenter.userData.saveStripeKey(result)
        presenter.view?.hideLoadingIndicator()
        presenter.view?.hideProgress()
    }
}
