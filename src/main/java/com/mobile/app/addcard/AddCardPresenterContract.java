/*
 * Add-card presenter contract: submitCard saves the entered card, and logShowAddCard logs that the
 * screen was shown.
 */
package com.mobile.app.addcard;

import mvp.base.Presenter;

public interface AddCardPresenterContract extends Presenter<AddCardView> {
  void submitCard();

  void logShowAddCard();
}
