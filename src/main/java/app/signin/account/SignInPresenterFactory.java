package app.signin.account;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.cache.store.WeixinApiHolder;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenterFactory implements Factory {
    public final Provider<WeixinApiHolder> analytics;
    public final Provider<String> deviceId;
    public final Provider<GoogleSignInClient> signInClient;
    public final Provider<ApiService> tokenStore;
    public final Provider<DeviceSettings> userRepository;

    public SignInPresenterFactory(Provider<DeviceSettings> userRepository, Provider<ApiService> tokenStore, Provider<GoogleSignInClient> signInClient, Provider<WeixinApiHolder> analytics, Provider<String> deviceId) {
        this.userRepository = userRepository;
        this.tokenStore = tokenStore;
        this.signInClient = signInClient;
        this.analytics = analytics;
        this.deviceId = deviceId;
    }

    @Override
    public Object get() {
        // The arguments must stay in AccountPresenter's constructor order. Each get() builds a new
        // presenter from fresh provider values.
        return new AccountPresenter(this.userRepository.get(), this.tokenStore.get(), this.signInClient.get(), this.analytics.get(), this.deviceId.get());
    }
}
