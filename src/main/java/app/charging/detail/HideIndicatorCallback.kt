/*
 * API callback that hides the presenter's loading indicator when a request ends, and on error also
 * shows the returned message.
 */
package app.charging.detail

import app.misarel.remote.ApiService

class HideIndicatorCallback(private val presenter: ChargingPresenterImpl) :
    ApiService.ApiCallback<Void>() {
    override fun onSuccess(data: Void?) {
        presenter.view?.hideLoadingIndicator()
    }

    override fun onError(message: String?) {
        presenter.apply {
            view?.hideLoadingIndicator()
            view?.showErrorMessage(message)
        }
    }
}
