// Stand-in for Token of the Stripe Android SDK (com.stripe.android.model; see Stripe.java): a card
// token's id and its card.
package com.stripe.android.model;

public class Token {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
