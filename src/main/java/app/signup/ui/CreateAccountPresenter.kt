/*
 * Declares the actions the create-account screen sends to its presenter, on top of sign-in.
 */
package app.signup.ui

import app.signin.google.SignInPresenter

interface CreateAccountPresenter : SignInPresenter {
    fun checkPassword(password: String)

    fun onLoginClicked()

    fun onTermsClicked()

    fun signUp(fullName: String, email: String, password: String)
}
