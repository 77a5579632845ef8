/*
 * Builds a SignInPresenterImpl on request by pulling one instance from each of four injected
 * providers and passing them to its constructor. The providers are stored at construction and read
 * only inside get, so each get call asks every provider again; whether that yields fresh or shared
 * objects depends on how each provider is scoped.
 */
package app.signin;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.cache.store.WeixinApiHolder;
import app.signin.google.SignInPresenterImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionsViewModelFactory implements Factory {
    public final Provider<DeviceSettings> authRepositoryProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<GoogleSignInClient> signInClientProvider;
    public final Provider<WeixinApiHolder> weixinApiHolderProvider;

    public ActionsViewModelFactory(Provider<DeviceSettings> settingsProvider, Provider<ApiService> apiProvider, Provider<GoogleSignInClient> clientProvider, Provider<WeixinApiHolder> holderProvider) {
        authRepositoryProvider = settingsProvider;
        apiServiceProvider = apiProvider;
        signInClientProvider = clientProvider;
        weixinApiHolderProvider = holderProvider;
    }

    @Override
    public Object get() {
        // authRepositoryProvider holds the DeviceSettings provider, and its value becomes the
        // presenter's first constructor argument.
        DeviceSettings deviceSettings = authRepositoryProvider.get();
        ApiService apiService = apiServiceProvider.get();
        GoogleSignInClient googleSignInClient = signInClientProvider.get();
        WeixinApiHolder weixinApiHolder = weixinApiHolderProvider.get();

        return new SignInPresenterImpl(deviceSettings, apiService, googleSignInClient, weixinApiHolder);
    }
}
