/*
 * Final step of the token lookup: it stores the fetched charger, which may be null, and then shows
 * the result. On failure profile is left as it is, so showResult can fall back to opening the unit
 * by token.
 */
package app.signin.account

import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import app.signin.google.SignInView as GoogleSignInView

class ProfileCallback(private val presenter: AccountPresenter) : ApiService.ApiCallback<ChargerSummary>() {

    override fun onSuccess(result: ChargerSummary?) {
        presenter.profile = result
        (presenter.view as GoogleSignInView?)?.hideLoadingIndicator()
        presenter.showResult()
    }

    override fun onError(reason: String) {
        (presenter.view as GoogleSignInView?)?.hideLoadingIndicator()
        presenter.showResult()
    }
}
