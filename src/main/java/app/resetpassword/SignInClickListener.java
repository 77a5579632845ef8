/*
 * Click listener that makes any click on its view submit the form of the ResetPasswordFragment it
 * was built with.
 */
package app.resetpassword;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    public final ResetPasswordFragment screen;

    public SignInClickListener(ResetPasswordFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordFragment screen = this.screen;
        screen.submitForm();
    }
}
