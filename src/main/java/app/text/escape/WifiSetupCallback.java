/*
 * Receives Wi-Fi setup progress: an error message, a search under way, or a connection.
 */
package app.text.escape;

public interface WifiSetupCallback {
    void onError(String errorMessage);

    void onSearching();

    void onConnected();
}
