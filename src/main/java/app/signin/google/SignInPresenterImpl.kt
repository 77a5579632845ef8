package app.signin.google

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.v2.ResponseHandler
import app.auth.response.AuthInfoResponseDto
import app.cache.store.WeixinApiHolder
import app.juice.weixin.AccessTokenCallback
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.weixin.auth.WeixinAuthCodeReceived
import c.a.d.f0.auth.GrantType
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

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
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Hands the result of Facebook's login, which comes back to the sign-in screen, to the callback
     * that signInWithFacebook registers.
     */
    val facebookCallbacks: CallbackManager = CallbackManager.Factory.create()

    /**
     * Opens Facebook's login, asking to read the e-mail; with its token, the profile's e-mail is
     * read and TokenCallback signs in with both (grant FACEBOOK).
     */
    fun signInWithFacebook(fragment: Fragment) {
        LoginManager.getInstance().registerCallback(facebookCallbacks, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                GraphRequest.newMeRequest(result.accessToken, TokenCallback(this@SignInPresenterImpl, result.accessToken))
                    .apply { parameters = Bundle().apply { putString("fields", "email") } }.executeAsync()
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                view?.showErrorMessage(error.message)
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(fragment, listOf("email"))
    }

    /**
     * Asks WeChat for an authorisation code; WXEntryActivity posts it back as WeixinAuthCodeReceived.
     */
    fun signInWithWeChat() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        wxApi.api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }

    /**
     * Trades WeChat's code for its access token and open id, which sign in with grant WECHAT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNCHECKED_CAST")
    fun onWeixinAuthCodeReceived(event: WeixinAuthCodeReceived) {
        view?.showLoadingIndicator()
        (wxApi.weixinService.api.requestAccessToken("YOUR_WEIXIN_APP_ID", null, event.code, "authorization_code") as Call<AuthInfoResponseDto>)
            .enqueue(AccessTokenCallback(object : ResponseHandler<AuthInfoResponseDto>() {
                override fun onSuccess(data: AuthInfoResponseDto) = authenticate(GrantType.WECHAT, null, data.accessToken, data.openId)

                override fun onError(message: String?) {
                    view?.hideLoadingIndicator()
                    view?.showErrorMessage(message)
                }
            }))
    }

    override fun signIn(email: String, password: String) {
        view?.showLoadingIndicator()
        api.loginWithPassword(email, password, authCallback)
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
