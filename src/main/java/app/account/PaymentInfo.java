/*
 * Holds a default card and a card list; the no-argument constructor leaves both null.
 */
package app.account;

import java.util.List;

public class PaymentInfo {
    public Card defaultCard;
    public List<Card> cards;

    public PaymentInfo(Card defaultCard, List<Card> cards) {
        this.defaultCard = defaultCard;
        this.cards = cards;
    }

    public PaymentInfo() {

    }
}
