/*
 * Dagger factory that assembles an AccountPresenter from five providers: device settings, the API
 * service, the Google sign-in client, the Weixin API holder and a device id string. Each get call
 * asks every provider once.
 */
package app.signin.account;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.cache.store.WeixinApiHolder;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenterFactory implements Factory {
    public final Provider<WeixinApiHolder> weixinApiHolderProvider;
    public final Provider<String> deviceId;
    public final Provider<GoogleSignInClient> signInClient;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<DeviceSettings> userRepository;

    public SignInPresenterFactory(Provider<DeviceSettings> userRepository, Provider<ApiService> apiServiceProvider, Provider<GoogleSignInClient> signInClient, Provider<WeixinApiHolder> weixinApiHolderProvider, Provider<String> deviceId) {
        this.userRepository = userRepository;
        this.apiServiceProvider = apiServiceProvider;
        this.signInClient = signInClient;
        this.weixinApiHolderProvider = weixinApiHolderProvider;
        this.deviceId = deviceId;
    }

    @Override
    public Object get() {
        // The arguments follow the factory constructor's parameter order, not the order in which
        // the fields are declared.
        return new AccountPresenter(this.userRepository.get(), this.apiServiceProvider.get(), this.signInClient.get(), this.weixinApiHolderProvider.get(), this.deviceId.get());
    }
}
