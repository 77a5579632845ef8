/*
 * Confirm button of the delete dialog. It reads the selected card and row from the fragment at
 * click time, then passes them to deleteCard.
 */
package app.payments.cards.ui;

import android.view.View;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final CardsListFragment fragment;

    @Override
    public final void onClick(View view) {
        CardsListFragment fragment = this.fragment;
        fragment.presenter.deleteCard(fragment.selectedCard, fragment.selectedHolder);
    }

    public ConfirmDeleteListener(CardsListFragment fragment) {
        this.fragment = fragment;
    }
}
