package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A card saved with the payment provider: its id and last four digits.
 */
public class StripeCardModel {
    @SerializedName("id")
    private String cardId = null;

    @SerializedName("last4")
    private String last4Digits = null;

    public String getCardId() {
        return cardId;
    }

    public String getLast4Digits() {
        return last4Digits;
    }
}
