/*
 * Receives the password-reset outcome: on success it navigates back, and on failure it hides the
 * spinner and shows the error text.
 */
package app.resetpassword

import app.misarel.remote.ApiService
import app.util.showError

class ResetPasswordCallback(private val presenter: ResetPasswordPresenterImpl) : ApiService.ApiCallback<Void>() {
    override fun onSuccess(result: Void?) {
        presenter.view?.goBack()
    }

    override fun onError(error: String?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showError(message = error)
    }
}
