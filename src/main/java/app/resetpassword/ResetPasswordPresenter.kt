/*
 * Presenter contract for the reset screen, adding a single email submission call.
 */
package app.resetpassword

import mvp.base.Presenter

interface ResetPasswordPresenter : Presenter<ResetPasswordView> {
    fun submitEmail(email: String)
}
