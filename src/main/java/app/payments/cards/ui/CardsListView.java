/*
 * Calls the presenter makes to switch the cards screen among its loading, empty, failed and list
 * states, and to show feedback. The methods that take a CardItemHolder act on that one row only.
 */
package app.payments.cards.ui;

import app.account.PaymentInfo;
import mvp.base.BaseView;

public interface CardsListView extends BaseView {
    void hideLoading();

    void hideRefreshing();

    void openAddCard();

    void showCantGetCards();

    void showCards(PaymentInfo paymentInfo);

    void showDefaultButton(CardsListFragment.CardItemHolder cardItemHolder);

    void showDefaultProgress(CardsListFragment.CardItemHolder cardItemHolder);

    void showEmptyCards();

    void showLoading();

    void showMessage(String message);

    void showRemoveButton(CardsListFragment.CardItemHolder cardItemHolder);

    void showRemovingProgress(CardsListFragment.CardItemHolder cardItemHolder);

    void showToast(String message);
}
