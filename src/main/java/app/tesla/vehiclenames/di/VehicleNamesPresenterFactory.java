/*
 * Dagger factory that builds a new TeslaVehiclesPresenter on every get(). It reads the API
 * service, item filter and vehicle list providers in constructor order.
 */
package app.tesla.vehiclenames.di;

import app.misarel.remote.ApiService;
import app.fileupload.provider.ItemFilter;

import dagger.internal.Factory;

import app.api.model.TeslaVehicle;

import javax.inject.Provider;

import java.util.List;

public final class VehicleNamesPresenterFactory implements Factory {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<ItemFilter> itemFilterProvider;
    public final Provider<List<TeslaVehicle>> vehiclesProvider;

    public VehicleNamesPresenterFactory(
            Provider<ApiService> repositoryProvider,
            Provider<ItemFilter> itemFilterProvider,
            Provider<List<TeslaVehicle>> vehiclesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.itemFilterProvider = itemFilterProvider;
        this.vehiclesProvider = vehiclesProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.repositoryProvider.get();
        ItemFilter itemFilter = this.itemFilterProvider.get();
        // Passed on unchanged. When this list comes from VehicleListFactory it can be null, which
        // that factory returns for a missing or non-ArrayList extra.
        List<TeslaVehicle> vehicleList = this.vehiclesProvider.get();
        return new TeslaVehiclesPresenter(
                apiService,
                itemFilter,
                vehicleList
        );
    }
}
