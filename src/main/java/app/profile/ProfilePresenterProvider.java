/*
 * Dagger factory that picks which profile presenter to build from the current account state.
 */
package app.profile;

import app.misarel.remote.ApiService;
import app.settings2.DeviceSettings;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProfilePresenterProvider implements Factory<ProfilePresenter> {
    public final Provider<DeviceSettings> accountProvider;
    public final Provider<ApiService> repositoryProvider;

    public final ProfileModule module;

    public ProfilePresenterProvider(
            ProfileModule module, Provider<DeviceSettings> accountProvider, Provider<ApiService> repositoryProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProfilePresenter get() {
        ProfileModule instance = module;
        DeviceSettings account = accountProvider.get();
        ApiService repository = repositoryProvider.get();
        // Both providers have already been queried before the module's null check runs.
        Objects.requireNonNull(instance);
        // Home signed in and active gives ProfilePresenterImpl. If either check fails, it gives
        // SignedOutProfilePresenter, whose refreshView calls navigateToAccount(true), so the first
        // takeView finishes the screen and opens sign-in or user info.
        return (account.isHomeSignedIn() && account.isHomeAccountActive())
                ? new ProfilePresenterImpl(account, repository)
                : new SignedOutProfilePresenter(account, repository);
    }
}
