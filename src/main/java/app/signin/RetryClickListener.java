/*
 * Re-runs the sign-in fragment's submitIfValid on click, the same call the keyboard Done action
 * makes in EditorDoneListener, but leaves the keyboard as it is.
 */
package app.signin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    @Override
    public final void onClick(View v) {
        SignInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.submitIfValid();
    }

    public RetryClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }
}
