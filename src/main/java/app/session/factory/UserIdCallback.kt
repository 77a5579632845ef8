/*
 * Saves the string returned by the request as the Stripe key in device settings; a failed request
 * is ignored.
 */
package app.session.factory

import app.misarel.remote.ApiService

internal class UserIdCallback(private val presenter: SplashPresenterImpl) : ApiService.ApiCallback<String>() {
    override fun onSuccess(result: String?) {
        val id = result as String
        presenter.userDataRepository.saveStripeKey(id)
    }

    override fun onError(s: String?) {

    }
}
