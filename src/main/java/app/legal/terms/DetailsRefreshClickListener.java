/*
 * Handles a click by checking its TermsFragment owner is non-null and then asking the owner's
 * presenter to show privacy content; the clicked view itself is never read.
 */
package app.legal.terms;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsRefreshClickListener implements View.OnClickListener {
    public final TermsFragment owner;

    public DetailsRefreshClickListener(TermsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TermsFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMPresenter().showPrivacy();
    }

}
