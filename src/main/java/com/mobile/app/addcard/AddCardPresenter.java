package com.mobile.app.addcard;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.charge.base.BaseChargePresenter;
import app.fileupload.di.ContextHolder;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import c.r.a.h_2;
import c.r.a.k_2;
import c.r.a.l_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.stripe.android.model.Card;

import java.util.HashMap;

/**
 * Tokenizes the entered card in a background task, reports the outcome to the view and logs
 * analytics events for show, start, failure and success.
 */
public class AddCardPresenter extends BaseChargePresenter<AddCardView> implements AddCardPresenterContract {
  public c.r.a.e_2 stripeConfig;
  public ContextHolder analyticsTracker;

  @Nullable
  public AddCardView view;

  public AddCardPresenter(ApiService apiService,
                          DeviceSettings deviceSettings,
                          c.r.a.e_2 stripeConfig,
                          ContextHolder analyticsTracker) {
    super(apiService, deviceSettings);

    this.stripeConfig = stripeConfig;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public void takeView(Object view) {
    AddCardView cardView = (AddCardView) view;
    // The base class's chargingView and this view refer to the same object. dropView clears both.
    chargingView = cardView;
    this.view = cardView;
  }

  @Override
  public void dropView() {
    chargingView = null;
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

    FirebaseAnalytics.getInstance(analyticsTracker.context).b.zzg("add_card_init", new Bundle());

    c.r.a.e_2 stripe = stripeConfig;
    l_2 tokenCallback = new l_2() {
      // While no view is attached, a token error is neither shown nor logged.
      public void a(Exception error) {
        if (AddCardPresenter.this.view == null) {
          return;
        }

        AddCardPresenter.this.view.hideLoadingIndicator();
        AddCardPresenter.this.view.showError3(error.getLocalizedMessage());

        String localizedMessage = error.getLocalizedMessage();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(analyticsTracker.context);
        final Bundle params = new Bundle();
        params.putString("error_message", localizedMessage);
        analytics.b.zzg("add_card_fail", params);
      }
    };

    // Builds the card token parameters and creates the token in a background task
    String publishableKey = stripe.d;
    Context context = stripe.c;
    HashMap<String, Object> tokenParams = new HashMap<>();
    HashMap<String, Object> cardParams = new HashMap<>();
    cardParams.put("number", k_2.d(cardToSave.i));
    cardParams.put("cvc", k_2.d(cardToSave.j));
    cardParams.put("exp_month", cardToSave.k);
    cardParams.put("exp_year", cardToSave.l);
    cardParams.put("name", k_2.d(cardToSave.m));
    cardParams.put("currency", k_2.d(cardToSave.A));
    cardParams.put("address_line1", k_2.d(cardToSave.n));
    cardParams.put("address_line2", k_2.d(cardToSave.p));
    cardParams.put("address_city", k_2.d(cardToSave.q));
    cardParams.put("address_zip", k_2.d(cardToSave.s));
    cardParams.put("address_state", k_2.d(cardToSave.r));
    cardParams.put("address_country", k_2.d(cardToSave.u));
    h_2.p(cardParams);
    tokenParams.put("product_usage", cardToSave.E);
    tokenParams.put("card", cardParams);
    h_2.a(null, context, tokenParams);
    stripe.a(publishableKey);
    c.r.a.e_2.b tokenCreator = (c.r.a.e_2.b) stripe.b;
    // execute starts the background work. submitCard returns before any result, so the loading
    // indicator stays until a callback hides it.
    AsyncTask<Void, Void, c.r.a.e_2.c_2> task = new c.r.a.f_2(tokenCreator, publishableKey, null, tokenParams, "card", tokenCallback);
    task.execute(new Void[0]);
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

    FirebaseAnalytics.getInstance(analyticsTracker.context).b.zzg("add_card_success", new Bundle());
  }

  @Override
  public void logShowAddCard() {
    FirebaseAnalytics.getInstance(analyticsTracker.context).b.zzg("show_add_card", new Bundle());
  }
}
