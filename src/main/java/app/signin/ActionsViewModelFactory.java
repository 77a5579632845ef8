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
    public final Provider<ApiService> sessionStoreProvider;
    public final Provider<GoogleSignInClient> signInClientProvider;
    public final Provider<WeixinApiHolder> accountCacheProvider;

    public ActionsViewModelFactory(Provider<DeviceSettings> settingsProvider, Provider<ApiService> apiProvider, Provider<GoogleSignInClient> clientProvider, Provider<WeixinApiHolder> holderProvider) {
        authRepositoryProvider = settingsProvider;
        sessionStoreProvider = apiProvider;
        signInClientProvider = clientProvider;
        accountCacheProvider = holderProvider;
    }

    @Override
    public Object get() {
        DeviceSettings deviceSettings = authRepositoryProvider.get();
        ApiService apiService = sessionStoreProvider.get();
        GoogleSignInClient _google = signInClientProvider.get();
        WeixinApiHolder iwxapi = accountCacheProvider.get();

        return new SignInPresenterImpl(deviceSettings, apiService, _google, iwxapi);
    }
}
