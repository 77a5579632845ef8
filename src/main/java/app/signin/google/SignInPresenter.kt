/*
 * Actions a sign-in screen sends to its presenter; the presenter answers through SignInView.
 */
package app.signin.google

import mvp.base.Presenter

interface SignInPresenter : Presenter<SignInView> {
    fun signIn(email: String, password: String)

    fun onHelpClicked()

    fun onForgotPasswordClicked()

    fun onCreateAccountClicked()
}
