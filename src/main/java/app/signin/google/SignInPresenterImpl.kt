package app.signin.google

import app.cache.store.WeixinApiHolder
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Signs in with email and password, then loads the account through UserPresenter, which opens
 * the next screen. The social sign-in clients are kept for the social buttons.
 */
open class SignInPresenterImpl(
    userDataRepository: DeviceSettings,
    api: ApiService,
    val googleSignInClient: GoogleSignInClient,
    val wxApi: WeixinApiHolder
) : SocialSignInPresenter(userDataRepository, api), SignInPresenter {

    val signInView: SignInView?
        get() = view

    override fun takeView(view: Any) {
        this.view = view as SignInView
    }

    override fun dropView() {
        view = null
        disposables.clear()
    }

    override fun signIn(email: String, password: String) {
        view?.showLoadingIndicator()
        api.fetchChargerInfo(email, password, authCallback)
    }

    override fun onHelpClicked() {
        view?.openHelp(userRepository.helpUrl)
    }

    override fun onForgotPasswordClicked() {
        view?.openForgotPassword()
    }

    override fun onCreateAccountClicked() {
        view?.openCreateAccount()
    }
}
