// Stand-in for Stripe of the Stripe Android SDK (com.stripe.android; the served 8.x build needs the
// old Android support library, which is not served, and makes its tokens on Stripe's servers). Stripe
// is a payment service: no card is charged or sent anywhere. With a publishable key ("pk_…", as the
// app's cloud hands it out), a card that passes Card.validateCard gets a token made on the device, off
// the main thread, and the answer comes back on the main thread as the SDK's token task gives it;
// without the key, or for any other card, an error.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    private final String defaultPublishableKey;

    public Stripe(Context context, String publishableKey) {
        defaultPublishableKey = publishableKey;
    }

    public void createToken(final Card card, final TokenCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (defaultPublishableKey == null || !defaultPublishableKey.startsWith("pk_")) {
                main.post(() -> callback.onError(new IllegalStateException("No publishable key: the card can't be sent to the payment service.")));
                return;
            }
            if (card == null || !card.validateCard()) {
                main.post(() -> callback.onError(new IllegalArgumentException("The card's number, expiry date or security code is not valid.")));
                return;
            }
            // letters only, then the card's last four digits (the token names no other part of the card)
            String id = "tok_" + UUID.randomUUID().toString().replaceAll("[^a-f]", "") + card.getLast4();
            main.post(() -> callback.onSuccess(new Token(id, card)));
        }).start();
    }
}
