/*
 * View type of the cards list screen. It adds nothing to CardsListView.
 */
package app.payments.cards.ui;

public interface CardsListScreen extends CardsListView {
}
