package app.core;

import android.content.Context;

import app.wifisetup.ble.BleWifiConnector;
import app.wifisetup.ble.UartClient;

/**
 * Creates the BLE client and the BLE Wi-Fi connector, which shares that same client.
 */
public class AppServices {
    public Context context;
    public final c.n.a.d0 deviceManager;
    public final BleWifiConnector requestFactory;

    public AppServices(Context context2) {
        this.context = context2;
        c.n.a.d0 create = c.n.a.d0.create(context2);
        this.deviceManager = create;
        c.n.a.z.a builder = new c.n.a.z.a();
        Integer logLevel = 3;
        Integer attributeLogSetting = 2;
        // Log options apply globally. Output goes through LogBridge, and attribute values are
        // logged.
        c.n.a.d0.updateLogOptions(builder.setLogLevel(logLevel).setLogger(LogBridge.INSTANCE).setLogLevel(logLevel).setMacAddressLogSetting(attributeLogSetting).setUuidsLogSetting(attributeLogSetting).setShouldLogAttributeValues(Boolean.TRUE).build());
        this.requestFactory = new BleWifiConnector(create, new UartClient());
    }
}
