package app.legal.terms;

import android.view.View;

import k.q.c.g_2;

public final class DetailsRefreshClickListener implements View.OnClickListener {
    public final TermsFragment owner;

    public DetailsRefreshClickListener(TermsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TermsFragment fragment = owner;
        int  defaultValue = TermsFragment.DEFAULT_VALUE;
        g_2.g(fragment, "this$0");
        // Refresh triggers the primary action, the same as the location dialog's retry.
        fragment.getPresenter().onPrimaryAction();
    }

}
