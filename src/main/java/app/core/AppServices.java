/*
 * Builds the shared Bluetooth LE services from a context: one RxBleClient, library-wide log
 * options routed through LogBridge, and a BleWifiConnector that wraps that same client together
 * with a new UartClient.
 */
package app.core;

import android.content.Context;

import app.wifisetup.ble.BleWifiConnector;
import app.wifisetup.ble.UartClient;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

public class AppServices {
    public Context context;
    public final RxBleClient bleClient;
    public final BleWifiConnector bleWifiConnector;

    public AppServices(Context context) {
        this.context = context;
        RxBleClient create = RxBleClient.create(context);
        this.bleClient = create;
        LogOptions.Builder builder = new LogOptions.Builder();
        Integer logLevel = 3;
        Integer attributeLogSetting = 2;
        // updateLogOptions is static, so these settings apply to every RxBleClient in the process
        // and not just this one; attribute values are logged as well.
        RxBleClient.updateLogOptions(builder.setLogLevel(logLevel).setLogger(LogBridge.INSTANCE).setLogLevel(logLevel).setMacAddressLogSetting(attributeLogSetting).setUuidsLogSetting(attributeLogSetting).setShouldLogAttributeValues(Boolean.TRUE).build());
        this.bleWifiConnector = new BleWifiConnector(create, new UartClient());
    }
}
