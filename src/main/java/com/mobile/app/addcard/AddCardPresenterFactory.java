/*
 * Dagger factory that builds a new AddCardPresenter on each get call from the API service, device
 * settings, Stripe instance and context holder. It then sets the presenter's sessions mapper from
 * a fifth provider. The context holder supplies the context used for Firebase Analytics events.
 */
package com.mobile.app.addcard;

import app.fileupload.di.ContextHolder;
import app.fileupload.provider.PlanFactory;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenterFactory implements Factory {
  public final Provider<ApiService> apiServiceProvider;
  public final Provider<DeviceSettings> repositoryProvider;
  public final Provider<Stripe> stripeProvider;
  public final Provider<ContextHolder> contextHolderProvider;
  public final Provider<PlanFactory> planFactoryProvider;

  public AddCardPresenterFactory(Provider<ApiService> apiServiceProvider,
                                 Provider<DeviceSettings> repositoryProvider,
                                 Provider<Stripe> stripeProvider,
                                 Provider<ContextHolder> contextHolderProvider,
                                 Provider<PlanFactory> planFactoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.stripeProvider = stripeProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.planFactoryProvider = planFactoryProvider;
  }

  @Override
  public Object get() {
    ApiService apiService = this.apiServiceProvider.get();
    DeviceSettings deviceSettings = this.repositoryProvider.get();
    Stripe stripe = this.stripeProvider.get();
    ContextHolder contextHolder = this.contextHolderProvider.get();
    // Argument order follows the constructor; the same ApiService goes to the base presenter and
    // to the field the token callback uses for addCard.
    AddCardPresenter presenter = new AddCardPresenter(apiService, deviceSettings, stripe, contextHolder);
    // sessionsMapper is set after construction, so the constructor never sees it. It takes the
    // PlanFactory from planFactoryProvider.
    presenter.mSessionsMapper = this.planFactoryProvider.get();
    return presenter;
  }
}
