/*
 * Creates a new LocationsListAdapter on every get() call, passing an ApiService, DeviceSettings
 * and a LocationRecord list. Each of the three is taken from its Provider at the moment get runs.
 */
package app.buildings.list;

import app.device.locations.LocationRecord;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

/**
 * Factory for constructing {@link LocationsListAdapter}
 * with necessary dependencies for this presenter.
 */

public final class BuildingsPresenterFactory implements Factory {

    /**
     * Despite the names, listProvider supplies the ApiService and repositoryProvider supplies the
     * DeviceSettings.
     */
    public final Provider<ApiService> listProvider;
    public final Provider<DeviceSettings> repositoryProvider;
    public final Provider<List<LocationRecord>> buildingsProvider;

    public BuildingsPresenterFactory(Provider<ApiService> listProvider,
                                     Provider<DeviceSettings> repositoryProvider,
                                     Provider<List<LocationRecord>> buildingsProvider) {
        this.listProvider = listProvider;
        this.repositoryProvider = repositoryProvider;
        this.buildingsProvider = buildingsProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the constructor: service, settings, then records. Get returns
        // Object because Factory is used here as a raw type.
        return new LocationsListAdapter(
                listProvider.get(), repositoryProvider.get(), buildingsProvider.get());
    }
}
