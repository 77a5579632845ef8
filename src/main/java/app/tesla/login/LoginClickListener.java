/*
 * Each click on the bound view calls submitLogin() on the owning TeslaLoginFragment. Unlike the
 * editor-action path, no isFormValid() check is made here.
 */
package app.tesla.login;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final TeslaLoginFragment owner;

    @Override
    public final void onClick(View view) {
        TeslaLoginFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitLogin();
    }

    public LoginClickListener(TeslaLoginFragment owner) {
        this.owner = owner;
    }
}
