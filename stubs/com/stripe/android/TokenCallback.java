// Stand-in for TokenCallback of the Stripe Android SDK (com.stripe.android; see Stripe.java here):
// the answer to Stripe.createToken.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
