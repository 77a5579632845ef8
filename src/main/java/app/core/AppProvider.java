package app.core;

import android.content.Context;

import app.wifisetup.ble.BleWifiConnector;

import com.polidea.rxandroidble2.RxBleClient;
import com.renlario.drasatra.rss.NewsFactory;

/**
 * The BLE and news graph that initComponent builds, written by hand in the form Dagger generates
 * for AppComponent, with AppServices as its only module.
 */
public final class AppProvider implements AppComponent {
    public final AppServices appServices;

    public AppProvider(AppServices appServicesParam, Void unused) {
        this.appServices = appServicesParam;
    }

    @Override
    public RxBleClient getBleClient() {
        return appServices.bleClient;
    }

    @Override
    public BleWifiConnector getBleWifiConnector() {
        return appServices.bleWifiConnector;
    }

    @Override
    public Context getContext() {
        return appServices.context;
    }

    /**
     * Unscoped, as in the module: every call builds a new factory.
     */
    @Override
    public NewsFactory getNewsFactory() {
        return new NewsFactory();
    }
}
