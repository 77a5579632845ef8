/*
 * Dagger factory that builds a new UnitPresenter on each get from four injected dependencies, then
 * sets its session mapper field from the plan factory provider. Every call yields a fresh
 * presenter, and nothing is cached between calls.
 */
package app.details.di;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;
import app.charger.ChargerSummary;
import app.cache.disk.DateFormatter;
import app.fileupload.provider.PlanFactory;
import app.charge.base.BaseChargePresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargePresenterProvider implements Factory {
   public final Provider<ApiService> deviceServiceProvider;
   public final Provider<DeviceSettings> deviceSettingsProvider;
   public final Provider<ChargerSummary> deviceModelProvider;
   public final Provider<DateFormatter> dateFormatterProvider;
   public final Provider<PlanFactory> planFactoryProvider;

   public ChargePresenterProvider(Provider<ApiService> deviceServiceProvider, Provider<DeviceSettings> deviceSettingsProvider, Provider<ChargerSummary> deviceModelProvider, Provider<DateFormatter> dateFormatterProvider, Provider<PlanFactory> planFactoryProvider) {
      this.deviceServiceProvider = deviceServiceProvider;
      this.deviceSettingsProvider = deviceSettingsProvider;
      this.deviceModelProvider = deviceModelProvider;
      this.dateFormatterProvider = dateFormatterProvider;
      this.planFactoryProvider = planFactoryProvider;
   }

   @Override
   public Object get() {
      // Providers are asked in the order the constructor takes their values, so a failure in a
      // later provider happens after the earlier ones have already run.
      ApiService apiService = this.deviceServiceProvider.get();
      DeviceSettings settings = this.deviceSettingsProvider.get();
      ChargerSummary chargerSummary = this.deviceModelProvider.get();
      DateFormatter dateFormatter = this.dateFormatterProvider.get();
      BaseChargePresenter presenter = new UnitPresenter(apiService, settings, chargerSummary, dateFormatter);
      // The plan factory is assigned after construction.
      presenter.mSessionsMapper = this.planFactoryProvider.get();
      // The plan factory is fetched last, so a failure there discards a presenter that is already
      // built.
      return presenter;
   }
}
