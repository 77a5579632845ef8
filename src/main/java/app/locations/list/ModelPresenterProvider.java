/*
 * Dagger factory that builds a new LocationListPresenterImpl on every get, taking the ApiService
 * and DeviceSettings from their providers at that moment.
 */
package app.locations.list;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelPresenterProvider
    implements Factory<LocationListPresenterImpl> {

    public final Provider<ApiService> apiProvider;
    public final Provider<DeviceSettings> settingsProvider;

    public ModelPresenterProvider(Provider<ApiService> apiProvider, Provider<DeviceSettings> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public LocationListPresenterImpl get() {
        // Both providers are queried on each call, not at construction, so each presenter gets
        // whatever the providers supply at that moment.
        ApiService api = apiProvider.get();
        DeviceSettings settings = settingsProvider.get();
        return new LocationListPresenterImpl(api, settings);
    }
}
