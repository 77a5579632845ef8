/*
 * Declares the screen callbacks the create-account presenter needs, on top of the sign-in ones.
 */
package app.signup.ui

import app.signin.google.SignInView
import app.validation.PasswordVerificationResult

interface CreateAccountView : SignInView {
    fun showPasswordVerification(passwordVerificationResult: PasswordVerificationResult)

    fun openTermsAndConditions()

    fun goBack()
}
