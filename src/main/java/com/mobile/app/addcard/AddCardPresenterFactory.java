package com.mobile.app.addcard;

import app.fileupload.di.ContextHolder;
import app.fileupload.provider.PlanFactory;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AddCardPresenter on every get.
 */
public final class AddCardPresenterFactory implements Factory {
  public final Provider<ApiService> configProvider;
  public final Provider<DeviceSettings> repositoryProvider;
  public final Provider<Stripe> stripeProvider;
  public final Provider<ContextHolder> analyticsProvider;
  public final Provider<PlanFactory> dispatcherProvider;

  public AddCardPresenterFactory(Provider<ApiService> configProvider,
                                 Provider<DeviceSettings> repositoryProvider,
                                 Provider<Stripe> stripeProvider,
                                 Provider<ContextHolder> analyticsProvider,
                                 Provider<PlanFactory> dispatcherProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.stripeProvider = stripeProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    ApiService apiService = this.configProvider.get();
    DeviceSettings deviceSettings = this.repositoryProvider.get();
    Stripe stripe = this.stripeProvider.get();
    ContextHolder contextHolder = this.analyticsProvider.get();
    AddCardPresenter presenter = new AddCardPresenter(apiService, deviceSettings, stripe, contextHolder);
    // sessionsMapper is set after construction, so the constructor never sees it. It takes the
    // PlanFactory from dispatcherProvider.
    presenter.mSessionsMapper = this.dispatcherProvider.get();
    return presenter;
  }
}
