/*
 * Cancel button of the delete dialog. It clears the fragment's selected card and row, so no stale
 * selection is left behind.
 */
package app.payments.cards.ui;

import android.view.View;

public final class ClearSelectionListener implements View.OnClickListener {
    public final CardsListFragment fragment;

    @Override
    public final void onClick(View view) {
        CardsListFragment fragment = this.fragment;
        fragment.selectedHolder = null;
        fragment.selectedCard = null;
    }

    public ClearSelectionListener(CardsListFragment fragment) {
        this.fragment = fragment;
    }
}
