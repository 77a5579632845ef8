/*
 * Presenter contract for the login screen: sign in, or skip signing in.
 */
package app.tesla.login

import mvp.base.Presenter

interface LoginPresenter : Presenter<LoginView> {
    fun login(email: String, password: String)
    fun skipLogin()
}
