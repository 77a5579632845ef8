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
   public final Provider<DeviceSettings> apiClientProvider;
   public final Provider<ChargerSummary> deviceModelProvider;
   public final Provider<DateFormatter> userSessionProvider;
   public final Provider<PlanFactory> resourceProvider;

   public ChargePresenterProvider(Provider<ApiService> deviceServiceProvider, Provider<DeviceSettings> apiClientProvider, Provider<ChargerSummary> deviceModelProvider, Provider<DateFormatter> userSessionProvider, Provider<PlanFactory> resourceProvider) {
      this.deviceServiceProvider = deviceServiceProvider;
      this.apiClientProvider = apiClientProvider;
      this.deviceModelProvider = deviceModelProvider;
      this.userSessionProvider = userSessionProvider;
      this.resourceProvider = resourceProvider;
   }

   @Override
   public Object get() {
      // Dependencies are fetched in the order the constructor takes them. Whether each is shared
      // or fresh depends on its provider's binding.
      ApiService apiService = this.deviceServiceProvider.get();
      DeviceSettings settings = this.apiClientProvider.get();
      ChargerSummary deviceModel = this.deviceModelProvider.get();
      DateFormatter dateFormatter = this.userSessionProvider.get();
      // A new presenter is built on every get(). Its constructor runs before planFactory is set,
      // so the constructor cannot rely on that field.
      BaseChargePresenter presenter = new UnitPresenter(apiService, settings, deviceModel, dateFormatter);
      // The plan factory is assigned after construction.
      presenter.mSessionsMapper = this.resourceProvider.get();
      return presenter;
   }
}
