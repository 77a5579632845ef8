package app.arch.click;

import app.settings2.DeviceSettings;
import app.vehicle.db.UserVehicleRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<SettingsPresenterImpl> {
    public final Provider<DeviceSettings> repository;
    public final Provider<UserVehicleRepository> cache;

    public DetailPresenterFactory(Provider<DeviceSettings> provider, Provider<UserVehicleRepository> provider2) {
        this.repository = provider;
        this.cache = provider2;
    }

    @Override // javax.inject.Provider
    public SettingsPresenterImpl get() {
        DeviceSettings deviceSettings = this.repository.get();
        SettingsPresenterImpl settingsPresenterImpl = new SettingsPresenterImpl(deviceSettings);
        // The repository is assigned only after construction, so the presenter's constructor
        // cannot rely on userVehicleDao being set by this factory.
        settingsPresenterImpl.userVehicleDao = this.cache.get();
        return settingsPresenterImpl;
    }
}
