/*
 * Handles a click by checking its TermsFragment owner is non-null and then asking the owner's
 * presenter to show the license agreement; the clicked view is ignored.
 */
package app.legal.terms2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRetryClickListener implements View.OnClickListener {
    public final TermsFragment owner;

    public ActionRetryClickListener(TermsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TermsFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMPresenter().showLicenseAgreement();
    }

}
