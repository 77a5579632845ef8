/*
 * Presenter type for the cards list; it fixes the view type to CardsListScreen.
 */
package app.payments.cards.ui;

public interface CardsListPresenter extends CardsPresenter<CardsListScreen> {
}
