package app.charge.location;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;
import app.device.locations.LocationRecord;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationDetailsPresenterFactory implements Factory {
   public final Provider<ApiService> deviceServiceProvider;
   public final Provider<DeviceSettings> deviceSettingsProvider;
   public final Provider<LocationRecord> locationProvider;

   public LocationDetailsPresenterFactory(Provider<ApiService> deviceServiceProvider, Provider<DeviceSettings> deviceSettingsProvider, Provider<LocationRecord> locationProvider) {
      this.deviceServiceProvider = deviceServiceProvider;
      this.deviceSettingsProvider = deviceSettingsProvider;
      this.locationProvider = locationProvider;
   }

   @Override
   public Object get() {
      // A new LocationPresenter is built on each get(). Providers are asked in argument order,
      // so a failing location lookup throws after the other two are fetched.
      ApiService apiService = this.deviceServiceProvider.get();
      DeviceSettings settings = this.deviceSettingsProvider.get();
      LocationRecord location = this.locationProvider.get();
      return new LocationPresenter(apiService, settings, location);
   }
}
