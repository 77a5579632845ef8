package app.setup.wlan;

import app.text.escape.WlanManager;
import app.wifisetup.ui.WifiCredentialStore;

import h.c.c_2;

import j.a.a;

public final class ViewModelFactory implements c_2 {
    public final a<WlanManager> wifiManagerProvider;
    public final a<WifiCredentialStore> appProvider;

    public ViewModelFactory(a<WlanManager> wlanManagerProvider, a<WifiCredentialStore> wifiCredentialStoreProvider) {
        this.wifiManagerProvider = wlanManagerProvider;
        this.appProvider = wifiCredentialStoreProvider;
    }

    /**
     * Both providers are read on every call, so each presenter gets whatever they supply at that
     * moment.
     */
    @Override
    public Object get() {
        WlanManager wlanManager = this.wifiManagerProvider.get();
        WifiCredentialStore wifiCredentialStore = this.appProvider.get();
        // A new presenter is built per call and never cached here.
        return new WlanSetupPresenterImpl(wlanManager, wifiCredentialStore);
    }
}
