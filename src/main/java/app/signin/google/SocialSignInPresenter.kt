package app.signin.google

import app.api.model.B2BAuth
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.ui.base.UserPresenter
import c.a.d.f0.auth.GrantType
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
     * Fetches the Google account's access token off the main thread, then signs in with it.
     */
    fun signInWithGoogle(account: GoogleSignInAccount) {
        disposables.add(Single.create(AccessTokenSource(account, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TokenResultConsumer(account, this)))
    }

    /**
     * openId is only sent by WeChat, which has no email.
     */
    fun authenticate(grantType: GrantType, email: String?, externalToken: String?, openId: String? = null) {
        view?.showLoadingIndicator()
        api.requestAuthToken(grantType.grantType, email, externalToken, openId, authCallback)
    }
}
