/*
 * Dagger factory that builds a new WlanSetupPresenterImpl on each get from a WlanManager and a
 * WifiCredentialStore taken from its two providers.
 */
package app.setup.wlan;

import app.text.escape.WlanManager;
import app.wifisetup.ui.WifiCredentialStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
    public final Provider<WlanManager> wifiManagerProvider;
    public final Provider<WifiCredentialStore> wifiCredentialStoreProvider;

    public ViewModelFactory(Provider<WlanManager> wlanManagerProvider, Provider<WifiCredentialStore> wifiCredentialStoreProvider) {
        this.wifiManagerProvider = wlanManagerProvider;
        this.wifiCredentialStoreProvider = wifiCredentialStoreProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, so whether the instances are shared depends on
        // how the providers are scoped.
        WlanManager wlanManager = this.wifiManagerProvider.get();
        WifiCredentialStore wifiCredentialStore = this.wifiCredentialStoreProvider.get();
        return new WlanSetupPresenterImpl(wlanManager, wifiCredentialStore);
    }
}
