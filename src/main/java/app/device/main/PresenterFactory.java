package app.device.main;

import app.fileupload.di.ContextHolder;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.vehicle.db.UserVehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new UserInfoPresenter on every get() and does not cache it.
 */
public final class PresenterFactory implements Factory<Object> {
    public final Provider<UserVehicleRepository> analyticsProvider;
    public final Provider<DeviceInfoPoller> apiProvider;
    public final Provider<DeviceSettings> deviceRepositoryProvider;
    public final Provider<ApiService> deviceStoreProvider;
    public final Provider<ContextHolder> sessionProviderRef;

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.deviceRepositoryProvider.get();
        ApiService apiService = this.deviceStoreProvider.get();
        ContextHolder contextHolder = this.sessionProviderRef.get();
        DeviceInfoPoller deviceInfoPoller = this.apiProvider.get();
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(deviceSettings, apiService, contextHolder, deviceInfoPoller);
        UserVehicleRepository userVehicleRepository = this.analyticsProvider.get();
        // userVehicleDao is set after construction, so the presenter's constructor still sees it
        // unset and must not use it.
        userInfoPresenter.userVehicleDao = userVehicleRepository;
        return userInfoPresenter;
    }

    /**
     * Only the providers are stored here; nothing is resolved until get() runs.
     */
    public PresenterFactory(Provider<DeviceSettings> provider, Provider<ApiService> provider2, Provider<ContextHolder> provider3, Provider<DeviceInfoPoller> provider4, Provider<UserVehicleRepository> provider5) {
        this.deviceRepositoryProvider = provider;
        this.deviceStoreProvider = provider2;
        this.sessionProviderRef = provider3;
        this.apiProvider = provider4;
        this.analyticsProvider = provider5;
    }
}
