/*
 * Supplies DeviceInfoPoller to dependency injection and creates a new one around the injected
 * ApiService on every get() call. Instances share only the poller's static listener list, device
 * cache and timer.
 */
package app.settings2;

import android.app.Application;

import app.misarel.remote.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PollerFactory implements Factory<DeviceInfoPoller> {

    public final PollerModule module;

    public final Provider<ApiService> apiProvider;
    public final Provider<Application> applicationProvider;

    public PollerFactory(PollerModule module, Provider<ApiService> apiProvider, Provider<Application> applicationProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DeviceInfoPoller get() {
        ApiService api = apiProvider.get();
        Application application = applicationProvider.get();
        return new DeviceInfoPoller(api);
    }

}
