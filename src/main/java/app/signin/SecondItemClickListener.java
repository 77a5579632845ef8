/*
 * Forwards a click to the sign-in presenter's forgot-password handler.
 */
package app.signin;

import android.view.View;

import app.signin.google.BaseSignInFragment;
import app.signin.google.SignInPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SecondItemClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    @Override
    public final void onClick(View v) {
        // getPresenter is reached through BaseSignInFragment and its result is cast to
        // SignInPresenter, so the click throws if another presenter type is attached.
        BaseSignInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ((SignInPresenter) fragment.getPresenter()).onForgotPasswordClicked();
    }

    public SecondItemClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }
}
