/*
 * Sits between the hotspot scan and the caller's callback. An error first stops scanning and the
 * connect timer, and a new search restarts the shared 20-second connect timer. A connection stops
 * scanning and starts binding. Binding results go to the caller's callback directly, not back
 * through this controller.
 */
package app.text.escape;

public class WifiSetupController implements WifiSetupCallback {

    public final WifiSetupManager setup;
    public final WifiSetupCallback callback;

    public WifiSetupController(WifiSetupManager setup, WifiSetupCallback callback) {
        this.setup = setup;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMessage) {
        setup.cancelConnecting();
        callback.onError(errorMessage);
    }

    @Override
    public void onSearching() {
        if (WifiSetupManager.connectTimer != null) {
            WifiSetupManager.connectTimer.cancel();
        }
        WifiSetupManager.connectTimer = setup.new WifiConnectTimer(WifiSetupManager.callback);
        WifiSetupManager.connectTimer.start();
    }

    @Override
    public void onConnected() {
        setup.cancelConnecting();
        setup.bindNetwork(callback);
    }
}
