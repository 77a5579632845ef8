/*
 * Stores the string from a successful request as the organization id in device settings; a failed
 * request is ignored.
 */
package app.session.factory

import app.misarel.remote.ApiService

internal class AccessTokenCallback(private val presenter: SplashPresenterImpl) : ApiService.ApiCallback<String>() {
    override fun onSuccess(result: String?) {
        val apiToken = result as String?
        presenter.userDataRepository.setOrganizationIdValue(apiToken)
    }

    override fun onError(s: String?) {

    }
}
