/*
 * Actions the cards screen forwards to its presenter. Row actions take both the card and its
 * holder, so progress shows on that row.
 */
package app.payments.cards.ui;

import app.account.Card;
import mvp.base.Presenter;

public interface CardsPresenter<T extends CardsListView> extends Presenter<T> {
    void deleteCard(Card card, CardsListFragment.CardItemHolder cardItemHolder);

    void makeDefault(Card card, CardsListFragment.CardItemHolder cardItemHolder);

    void onAddCardClicked();

    void onCardAdded();

    void onRetry();
}
