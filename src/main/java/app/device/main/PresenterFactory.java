/*
 * Dagger factory that builds a new UserInfoPresenter on every get call and reads each provider
 * again. Four dependencies go through the constructor. The UserVehicleRepository is fetched only
 * after construction and assigned to the userVehicleDao field. Because of this, the presenter's
 * constructor sees that field unset and must not use it.
 */
package app.device.main;

import app.fileupload.di.ContextHolder;
import app.settings2.DeviceInfoPoller;
import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.vehicle.db.UserVehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<Object> {
    public final Provider<UserVehicleRepository> userVehicleRepositoryProvider;
    public final Provider<DeviceInfoPoller> deviceInfoPollerProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<ContextHolder> contextHolderProvider;

    @Override
    public Object get() {
        DeviceSettings deviceSettings = this.deviceSettingsProvider.get();
        ApiService apiService = this.apiServiceProvider.get();
        ContextHolder contextHolder = this.contextHolderProvider.get();
        DeviceInfoPoller deviceInfoPoller = this.deviceInfoPollerProvider.get();
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(deviceSettings, apiService, contextHolder, deviceInfoPoller);
        UserVehicleRepository userVehicleRepository = this.userVehicleRepositoryProvider.get();
        // The field is set before the presenter is returned, so a caller gets it already filled
        // in.
        userInfoPresenter.userVehicleDao = userVehicleRepository;
        return userInfoPresenter;
    }

    public PresenterFactory(Provider<DeviceSettings> deviceSettingsProvider, Provider<ApiService> apiServiceProvider, Provider<ContextHolder> contextHolderProvider, Provider<DeviceInfoPoller> deviceInfoPollerProvider, Provider<UserVehicleRepository> userVehicleRepositoryProvider) {
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.deviceInfoPollerProvider = deviceInfoPollerProvider;
        this.userVehicleRepositoryProvider = userVehicleRepositoryProvider;
    }
}
