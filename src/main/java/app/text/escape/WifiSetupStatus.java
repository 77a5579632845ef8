/*
 * Names three setup states: connecting, searching for Wi-Fi, and connected.
 */
package app.text.escape;

public enum WifiSetupStatus {
    CONNECTING,
    SEARCHING_WIFI,
    CONNECTED
}
