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
        // Clearing acceptance is routed through the presenter's resetAcceptance.
        fragment.getMPresenter().resetAcceptance();
    }

}
