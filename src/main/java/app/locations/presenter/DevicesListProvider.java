/*
 * Dagger factory that builds the details presenter as a LocationsPresenter from the injected
 * location records, fetched again on each get.
 */
package app.locations.presenter;

import app.device.locations.LocationRecord;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class DevicesListProvider implements Factory<DetailsPresenter> {

    public final Provider<List<LocationRecord>> listProvider;

    public DevicesListProvider(Provider<List<LocationRecord>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public DetailsPresenter get() {
        List<LocationRecord> value = listProvider.get();
        return new LocationsPresenter(value);
    }
}
