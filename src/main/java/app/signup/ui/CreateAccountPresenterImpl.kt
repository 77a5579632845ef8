/*
 * Builds create-account logic on the sign-in presenter: it scores passwords against four rules,
 * registers accounts through ApiService and routes navigation to the attached CreateAccountView.
 * Results reach a screen only between takeView and dropView; outside that window accountView is
 * null and they are dropped.
 */
package app.signup.ui

import app.cache.store.WeixinApiHolder
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.signin.google.SignInPresenterImpl
import app.util.showError
import app.validation.PasswordVerificationResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import java.util.regex.Pattern

class CreateAccountPresenterImpl(userDataRepository: DeviceSettings, api: ApiService, googleSignInClient: GoogleSignInClient, wxApi: WeixinApiHolder)
    : SignInPresenterImpl(userDataRepository, api, googleSignInClient, wxApi), CreateAccountPresenter {
    private var accountView: CreateAccountView? = null

    override fun checkPassword(password: String) {
        val passwordVerificationResult = PasswordVerificationResult(
                (8..29).contains(password.length),
                Pattern.compile(".*[a-z].*").matcher(password).matches() && Pattern.compile(".*[A-Z].*").matcher(password).matches(),
                Pattern.compile(".*[0-9].*").matcher(password).matches(),
                Pattern.compile(".*[!@#\$%^&*+=?-].*").matcher(password).matches()
        )
        accountView?.showPasswordVerification(passwordVerificationResult)
    }

    override fun onLoginClicked() {
        accountView?.goBack()
    }

    override fun onTermsClicked() {
        accountView?.openTermsAndConditions()
    }

    override fun dropView() {
        this.accountView = null
        // The screen reference is cleared before delegating, so register callbacks still in flight
        // find null and do nothing.
        super<SignInPresenterImpl>.dropView()
    }

    override fun signUp(fullName: String, email: String, password: String) {
        accountView?.showLoadingIndicator()
        // On success the screen leaves through goBack; the loading indicator is hidden only on the
        // error path.
        api.register(fullName, email, password, object: ApiService.ApiCallback<Void?>() {
            override fun onSuccess(result: Void?) {
                accountView?.goBack()
            }

            override fun onError(message: String) {
                accountView?.hideLoadingIndicator()
                accountView?.showError(message = message)
            }
        })
    }

    override fun takeView(view: Any) {
        super<SignInPresenterImpl>.takeView(view)
        // The cast throws if the view is not a CreateAccountView; super runs first so the sign-in
        // base also holds the view.
        this.accountView = view as CreateAccountView
    }
}
