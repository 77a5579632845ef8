package com.mobile.app.addcard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.charge.base.BaseChargePresenter;
import app.fileupload.di.ContextHolder;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

/**
 * Tokenizes the entered card in a background task, reports the outcome to the view and logs
 * analytics events for show, start, failure and success.
 */
public class AddCardPresenter extends BaseChargePresenter<AddCardView> implements AddCardPresenterContract {
  public Stripe stripeConfig;
  public ContextHolder analyticsTracker;
  public ApiService apiService;

  @Nullable
  public AddCardView view;

  public AddCardPresenter(ApiService apiService,
                          DeviceSettings deviceSettings,
                          Stripe stripeConfig,
                          ContextHolder analyticsTracker) {
    super(apiService, deviceSettings);

    this.stripeConfig = stripeConfig;
    this.analyticsTracker = analyticsTracker;
    this.apiService = apiService;
  }

  @Override
  public void takeView(Object view) {
    AddCardView cardView = (AddCardView) view;
    // The base class's view and this view refer to the same object. dropView clears both.
    setView(cardView);
    this.view = cardView;
  }

  @Override
  public void dropView() {
    setView(null);
    view = null;
  }

  @Override
  public void submitCard() {
    // Requires an attached view. A null card returns before the loading indicator or any analytics
    // event.
    final Card cardToSave = view.getCard();
    if (cardToSave == null) {
      return;
    }

    view.showLoadingIndicator();

    FirebaseAnalytics.getInstance(analyticsTracker.context).logEvent("add_card_init", new Bundle());

    Stripe stripe = stripeConfig;
    TokenCallback tokenCallback = new TokenCallback() {
      // The card token is saved to the account; AddCardSaveCallback reports the outcome.
      public void onSuccess(Token token) {
        apiService.addCard(token.getId(), new AddCardSaveCallback(AddCardPresenter.this));
      }

      // While no view is attached, a token error is neither shown nor logged.
      public void onError(Exception error) {
        if (AddCardPresenter.this.view == null) {
          return;
        }

        AddCardPresenter.this.view.hideLoadingIndicator();
        AddCardPresenter.this.view.showErrorToast(error.getLocalizedMessage());

        String localizedMessage = error.getLocalizedMessage();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(analyticsTracker.context);
        final Bundle params = new Bundle();
        params.putString("error_message", localizedMessage);
        analytics.logEvent("add_card_fail", params);
      }
    };

    // Builds the card token parameters and creates the token in a background task.
    // createToken starts the background work. submitCard returns before any result, so the loading
    // indicator stays until a callback hides it.
    stripe.createToken(cardToSave, tokenCallback);
  }

  /**
   * With no view attached, the success event is not logged either.
   */
  public void onCardAddSuccess() {
    if (view == null) {
      return;
    }

    view.hideLoadingIndicator();
    view.onCardAdded();

    FirebaseAnalytics.getInstance(analyticsTracker.context).logEvent("add_card_success", new Bundle());
  }

  @Override
  public void logShowAddCard() {
    FirebaseAnalytics.getInstance(analyticsTracker.context).logEvent("show_add_card", new Bundle());
  }
}
