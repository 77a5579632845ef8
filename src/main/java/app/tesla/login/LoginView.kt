/*
 * Callbacks through which the presenter and token callback update the screen.
 */
package app.tesla.login

import mvp.base.BaseView

interface LoginView : BaseView {
    fun onSkipRequested()
    fun onLoginSucceeded()

    fun showLoginError(message: String?)
    fun showInvalidResponseError()
}
