/*
 * A tap on the can't-get-cards view reloads the list through onRetry, which calls loadCards.
 */
package app.payments.cards.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final CardsListFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.presenter.onRetry();
    }

    public RetryClickListener(CardsListFragment fragment) {
        this.fragment = fragment;
    }
}
