/*
 * Validates the entered email and, when it is valid, shows the loading indicator and sends a
 * forgot-password request whose callback reports back through view.
 */
package app.resetpassword

import android.util.Patterns
import app.validation.VerificationResult
import app.misarel.remote.ApiService
import com.renlario.juicenetenterprise.R

class ResetPasswordPresenterImpl(private val api: ApiService) : ResetPasswordPresenter {

    override fun takeView(view: ResetPasswordView) {
        this.view = view
    }

    var view: ResetPasswordView? = null

    override fun dropView() {
        view = null
    }

    override fun submitEmail(email: String) {
        // Only the first failing check is reported. Empty input gives the empty-field message;
        // otherwise input the platform email pattern rejects, such as abc, gives the invalid-email
        // message.
        val result = when {
            email.isEmpty() -> VerificationResult(false, arrayListOf(R.string.field_must_not_be_empty))
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> VerificationResult(false, arrayListOf(R.string.error_invalid_email))
            else -> VerificationResult(true, arrayListOf())
        }

        if (!result.valid) {
            view?.showEmailError(result.errors[0])
        } else {
            view?.showLoadingIndicator()
            api.forgotPassword(email, ResetPasswordCallback(this))
        }
    }
}
