/*
 * Forwards a click to its TermsFragment owner's presenter after checking that the owner is
 * non-null; the clicked view itself is never read or changed here.
 */
package app.legal.terms2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSupportClickListener implements View.OnClickListener {
    public final TermsFragment owner;

    public ActionSupportClickListener(TermsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TermsFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The acceptance is recorded through the presenter's acceptTerms.
        fragment.getMPresenter().acceptTerms();
    }

}
