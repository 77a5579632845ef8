package app.signin.google

import app.api.model.B2BAuth
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.ui.base.UserPresenter
import c.a.d.f0.auth.GrantType

/**
 * Signs in with an account of another service (Google, Facebook, Apple, WeChat): its token is
 * traded for the app's tokens, and the account then loads through UserPresenter as after a
 * password sign-in.
 */
abstract class SocialSignInPresenter(userDataRepository: DeviceSettings, api: ApiService)
    : UserPresenter<SignInView>(userDataRepository, api) {

    /**
     * Saves the tokens of a sign-in and loads the account; an error hides the progress and is
     * shown.
     */
    val authCallback = object : ApiService.ApiCallback<B2BAuth>() {
        override fun onSuccess(auth: B2BAuth) {
            userRepository.saveAccessToken(auth.accessToken)
            userRepository.saveRefreshToken(auth.refreshToken)
            loadData()
        }

        override fun onError(reason: String?) {
            view?.hideLoadingIndicator()
            view?.showErrorMessage(reason)
        }
    }

    /**
     * openId is only sent by WeChat, which has no email.
     */
    fun authenticate(grantType: GrantType, email: String?, externalToken: String?, openId: String? = null) {
        view?.showLoadingIndicator()
        api.requestAuthToken(grantType.grantType, email, externalToken, openId, authCallback)
    }
}
