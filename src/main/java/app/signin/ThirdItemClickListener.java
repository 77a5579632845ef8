/*
 * Forwards a click to the sign-in presenter's create-account handler, using the fragment captured
 * at construction.
 */
package app.signin;

import android.view.View;

import app.signin.google.BaseSignInFragment;
import app.signin.google.SignInPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdItemClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    public ThirdItemClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The null check throws at once if the listener was built with a null fragment. It runs
        // before getPresenter is called and its result is cast to SignInPresenter.
        BaseSignInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ((SignInPresenter) fragment.getPresenter()).onCreateAccountClicked();
    }
}
