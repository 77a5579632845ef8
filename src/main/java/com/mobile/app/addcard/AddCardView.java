/*
 * Charging-screen view plus card access, an error toast and a card-saved callback.
 */
package com.mobile.app.addcard;

import app.charging.start.StartChargingView;
import com.stripe.android.model.Card;

public interface AddCardView extends StartChargingView {
  Card getCard();

  void showErrorToast(String errorMessage);

  void onCardAdded();
}
