/*
 * Presenter contract for the Wi-Fi setup list screen: connecting to a network, submitting a
 * password, saving credentials and checking access, on top of the view attach and detach contract.
 */
package app.wifi.setup.list;

import android.content.Context;

import app.core.PresenterView;
import app.text.escape.WifiNetwork;

public interface WifiSetupPresenter extends PresenterView<WifiSetupView> {
    void connectWlan(WifiNetwork wlan, String password, int recovery);

    void submitPassword(WifiNetwork wlan, boolean save, String password, String key, Context context);

    void saveWifiCredential(boolean save, String password, String key, Context context);

    void checkAccess();
}
