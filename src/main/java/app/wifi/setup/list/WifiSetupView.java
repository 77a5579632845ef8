/*
 * Callbacks the Wi-Fi setup presenter uses to update the screen: busy state, errors, access
 * results, the network name, saved-credential messages and hiding the keyboard.
 */
package app.wifi.setup.list;

import app.core.LoadingView;

public interface WifiSetupView extends LoadingView<WifiSetupPresenter> {

    void setBusy(boolean isBusy);

    void showAccessGranted();

    void showWlanName(String name);

    void showSsidError(String message, int recovery, String password);

    void showToken(String content);

    void showPasswordError(boolean save, String password, String key);

    /**
     * Receives the key given to submitPassword or saveWifiCredential.
     */
    void showCredentialSaved(String ssid);

    void showConnecting(boolean save, String password, String key);

    void showLoading();

    void hideKeyboard();
}
