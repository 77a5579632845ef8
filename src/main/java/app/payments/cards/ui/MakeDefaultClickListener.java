/*
 * Forwards a tap on a row's make-default button to the presenter. It passes the card and holder
 * captured when the row was built, so both the spinner and any error restore land on that row.
 */
package app.payments.cards.ui;

import android.view.View;

import app.account.Card;

public final class MakeDefaultClickListener implements View.OnClickListener {
    public final CardsListFragment fragment;
    public final Card card;
    public final CardsListFragment.CardItemHolder holder;

    @Override
    public final void onClick(View view) {
        CardsListFragment fragment = this.fragment;
        Card card = this.card;
        CardsListFragment.CardItemHolder holder = this.holder;
        fragment.presenter.makeDefault(card, holder);
    }

    public MakeDefaultClickListener(CardsListFragment fragment, Card card, CardsListFragment.CardItemHolder holder) {
        this.fragment = fragment;
        this.card = card;
        this.holder = holder;
    }
}
