/*
 * Builds a CreateAccountPresenterImpl on each get call from the same four kinds of providers
 * ActionsViewModelFactory uses. It fetches a DeviceSettings, ApiService, GoogleSignInClient and
 * WeixinApiHolder and passes them in that order. Whatever the class name says, the object it
 * returns is the sign-up presenter.
 */
package app.signup.ui;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.cache.store.WeixinApiHolder;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory {
    public final Provider<DeviceSettings> authRepositoryProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<GoogleSignInClient> signInClientProvider;
    public final Provider<WeixinApiHolder> weixinApiHolderProvider;

    public LoginViewModelFactory(Provider<DeviceSettings> settingsProvider, Provider<ApiService> apiProvider, Provider<GoogleSignInClient> clientProvider, Provider<WeixinApiHolder> holderProvider) {
        authRepositoryProvider = settingsProvider;
        apiServiceProvider = apiProvider;
        signInClientProvider = clientProvider;
        weixinApiHolderProvider = holderProvider;
    }

    @Override
    public Object get() {
        // Every provider is queried on each get call, so the presenter receives whatever instance
        // each provider hands out at that moment.
        DeviceSettings deviceSettings = authRepositoryProvider.get();
        ApiService apiService = apiServiceProvider.get();
        GoogleSignInClient googleSignInClient = signInClientProvider.get();
        WeixinApiHolder weixinApiHolder = weixinApiHolderProvider.get();

        return new CreateAccountPresenterImpl(deviceSettings, apiService, googleSignInClient, weixinApiHolder);
    }
}
