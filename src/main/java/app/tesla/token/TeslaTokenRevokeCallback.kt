/*
 * Handles a token revoke result. Both outcomes hide the loading indicator first; failure then
 * shows the message, and success asks the token view to reload.
 */
package app.tesla.token

import app.misarel.remote.ApiService

class TeslaTokenRevokeCallback(val presenter: TeslaTokenPresenter) :
    ApiService.ApiCallback<Any>() {
    override fun onError(message: String?) {
        presenter.loadingIndicatorView?.hideLoadingIndicator()
        presenter.loadingIndicatorView?.showErrorMessage(message)
    }

    override fun onSuccess(result: Any?) {
        presenter.loadingIndicatorView?.hideLoadingIndicator()
        presenter.tokenView?.reloadData()
    }
}
