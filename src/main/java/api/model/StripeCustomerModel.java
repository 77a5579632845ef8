/*
 * Holds the customer's saved cards as returned by getCards: the default card kept apart, plus the
 * full card list. Equality depends on StripeCardModel.equals for each card and, through
 * List.equals, on card order.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.client.model.StripeCardModel;

import java.util.List;
import java.util.Objects;

public class StripeCustomerModel {
    /**
     * default is a Java keyword, so the JSON key default is bound to the field defaultCard.
     */
    @SerializedName("default")
    private StripeCardModel defaultCard = null;

    @SerializedName("cards")
    private List<StripeCardModel> cards = null;

    public List<StripeCardModel> getCards() {
        return cards;
    }

    public StripeCardModel getDefaultCard() {
        return defaultCard;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StripeCustomerModel stripeCustomerModel = (StripeCustomerModel) o;
        return Objects.equals(this.defaultCard, stripeCustomerModel.defaultCard) &&
                Objects.equals(this.cards, stripeCustomerModel.cards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultCard, cards);
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StripeCustomerModel {\n");

        // The printed label is _default, which matches neither the field name nor the JSON key.
        sb.append("    _default: ").append(defaultCard == null ? "null" : defaultCard.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    cards: ").append(cards == null ? "null" : cards.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
