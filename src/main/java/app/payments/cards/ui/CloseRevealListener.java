/*
 * Tapping a row's card body slides its swipe-reveal layout shut. Passing true animates the close
 * and hides the remove action.
 */
package app.payments.cards.ui;

import android.view.View;

public final class CloseRevealListener implements View.OnClickListener {
    public final CardsListFragment.CardItemHolder holder;

    @Override
    public final void onClick(View view) {
        CardsListFragment.CardItemHolder holder = this.holder;
        holder.swipeRevealLayout.close(true);
    }

    public CloseRevealListener(CardsListFragment.CardItemHolder holder) {
        this.holder = holder;
    }
}
