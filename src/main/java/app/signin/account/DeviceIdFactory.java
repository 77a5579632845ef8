/*
 * Dagger factory that supplies the device id string carried in the SignInDeepLinkActivity's launch
 * intent under the DEVICE_ID_KEY extra; getStringExtra gives null when that extra is absent.
 */
package app.signin.account;

import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdFactory implements Factory {
    public final Provider<SignInDeepLinkActivity> activity;

    public DeviceIdFactory(Provider<SignInDeepLinkActivity> activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        return this.activity.get().getIntent().getStringExtra("DEVICE_ID_KEY");
    }
}
