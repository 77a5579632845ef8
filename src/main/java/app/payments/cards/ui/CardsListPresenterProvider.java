/*
 * Dagger factory that returns a new CardsListPresenterImpl on each get call. It builds the
 * presenter from the API, device-settings and context providers. The raw Factory type returns
 * Object, so callers cast it.
 */
package app.payments.cards.ui;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.fileupload.di.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsListPresenterProvider implements Factory {
    public final Provider<ApiService> apiProvider;
    public final Provider<DeviceSettings> repositoryProvider;
    public final Provider<ContextHolder> contextProvider;

    public CardsListPresenterProvider(Provider<ApiService> apiProvider, Provider<DeviceSettings> repositoryProvider, Provider<ContextHolder> contextProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new CardsListPresenterImpl(this.apiProvider.get(), this.repositoryProvider.get(), this.contextProvider.get());
    }
}
