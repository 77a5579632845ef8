/*
 * Dagger factory that builds a new RfidActivatePresenterImpl on every get, taking the API service
 * and account settings from their providers at that moment.
 */
package app.rfid.activate;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RfidActivatePresenterProvider implements Factory<RfidActivatePresenter> {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<DeviceSettings> accountProvider;

    public RfidActivatePresenterProvider(Provider<ApiService> repositoryProvider,
                                         Provider<DeviceSettings> accountProvider) {
        this.repositoryProvider = repositoryProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public RfidActivatePresenter get() {
        ApiService repository = repositoryProvider.get();
        DeviceSettings account = accountProvider.get();
        // Argument order matters: this constructor takes the repository before the account.
        return new RfidActivatePresenterImpl(repository, account);
    }
}
