/*
 * Forwards a click to the create-account presenter's login handler.
 */
package app.signup.ui;

import android.view.View;

import app.signin.google.BaseSignInFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SecondActionClickListener implements View.OnClickListener {
    public final CreateAccountFragment fragment;

    public SecondActionClickListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getPresenter's result is cast to CreateAccountPresenter; if the fragment holds a
        // different presenter type, the click throws ClassCastException.
        BaseSignInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ((CreateAccountPresenter) fragment.getPresenter()).onLoginClicked();
    }
}
