/*
 * Maps the token refresh reply onto the login view. An error hides the loading indicator and shows
 * the sign-in error. A reply is accepted only if it is complete and valid.
 */
package app.tesla.login

import app.misarel.remote.ApiService
import io.swagger.client.v2.model.TeslaTokenModel

class TeslaTokenCallback(private val presenter: LoginPresenterImpl) : ApiService.ApiCallback<TeslaTokenModel>() {
    override fun onSuccess(model: TeslaTokenModel) {
        // All three checks must pass: a non-empty id, the Valid state and a non-empty email. For
        // example, a Valid token with an empty email is rejected.
        if (model.id.isNullOrEmpty()
            || model.state != TeslaTokenModel.TokenState.Valid
            || model.email.isNullOrEmpty()
        ) {
            presenter.view?.hideLoadingIndicator()
            presenter.view?.showInvalidResponseError()
            return
        }

        // On success the loading indicator is not hidden here; the view leaves the screen instead.
        presenter.view?.onLoginSucceeded()

    }

    override fun onError(message: String?) {
        presenter.view?.hideLoadingIndicator()
        presenter.view?.showLoginError(message)
    }
}
