package app.session.factory

import app.misarel.remote.ApiService

internal class AccessTokenCallback(private val presenter: SplashPresenterImpl) : ApiService.ApiCallback<Any>() {
    override fun onSuccess(givre: Any?) {
        // A null token is passed on to saveApiToken unchanged.
        val apiToken = givre as String?
        presenter.userDataRepository.saveApiToken(apiToken)
    }

    override fun onError(s: String?) {

    }
}
