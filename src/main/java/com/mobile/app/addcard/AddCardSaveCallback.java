/*
 * Receives the result of saving a card token through ApiService. Success goes to the presenter's
 * onCardAddSuccess; failure hides the loading indicator, shows a toast and logs add_card_fail.
 */
package com.mobile.app.addcard;

import android.os.Bundle;

import app.misarel.remote.ApiService;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AddCardSaveCallback extends ApiService.ApiCallback<Void> {
  public final AddCardPresenter presenter;

  public AddCardSaveCallback(AddCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(String errorMessage) {
    // With the view dropped, the failure is neither shown nor logged.
    if (presenter.view == null) {
      return;
    }

    final Bundle params = new Bundle();
    params.putString("error_message", errorMessage);

    FirebaseAnalytics.getInstance(presenter.analyticsTracker.context).logEvent("add_card_fail", params);

    presenter.view.hideLoadingIndicator();
    presenter.view.showErrorToast(errorMessage);
  }

  @Override
  public void onSuccess(Void result) {
    presenter.onCardAddSuccess();
  }
}
