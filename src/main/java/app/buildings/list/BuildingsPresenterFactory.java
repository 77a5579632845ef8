package app.buildings.list;

import app.device.locations.LocationRecord;
import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;
import h.c.c_2;
import j.a.a;

import java.util.List;

/**
 * Factory for constructing {@link LocationsListAdapter}
 * with necessary dependencies for this presenter.
 */

public final class BuildingsPresenterFactory implements c_2 {

    public final a<ApiService> listProvider;
    public final a<DeviceSettings> repositoryProvider;
    public final a<List<LocationRecord>> buildingsProvider;

    public BuildingsPresenterFactory(a<ApiService> listProvider,
                                     a<DeviceSettings> repositoryProvider,
                                     a<List<LocationRecord>> buildingsProvider) {
        this.listProvider = listProvider;
        this.repositoryProvider = repositoryProvider;
        this.buildingsProvider = buildingsProvider;
    }

    @Override
    public Object get() {
        // Despite the class name, each call builds a new LocationsListAdapter. The argument order
        // ApiService, DeviceSettings, location records must match its constructor.
        return new LocationsListAdapter(
                listProvider.get(), repositoryProvider.get(), buildingsProvider.get());
    }
}
