/*
 * Screen calls the reset presenter uses besides those of BaseView.
 */
package app.resetpassword

import androidx.annotation.StringRes
import mvp.base.BaseView

interface ResetPasswordView : BaseView {

    fun goBack()

    fun showEmailError(@StringRes messageId: Int?)
}
