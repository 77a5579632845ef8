/*
 * Contract exposing the app-wide BLE client, BLE Wi-Fi connector, context and news factory to code
 * that gets them injected.
 */
package app.core;

import android.content.Context;

import app.wifisetup.ble.BleWifiConnector;

import com.polidea.rxandroidble2.RxBleClient;
import com.renlario.drasatra.rss.NewsFactory;

public interface AppComponent {
    RxBleClient getBleClient();

    BleWifiConnector getBleWifiConnector();

    Context getContext();

    NewsFactory getNewsFactory();
}
