/*
 * Handles a click on a LocationTermsDialog, used here as a terms2 TermsFragment. After a non-null
 * check on the host, it asks the host's presenter to show privacy content.
 */
package app.legal.location;

import android.view.View;

import app.legal.terms2.TermsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final LocationTermsDialog host;

    public RetryClickListener(LocationTermsDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        TermsFragment fragment = host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMPresenter().showPrivacy();
    }

}
