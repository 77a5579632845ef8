/*
 * Holds an SSID and password pair, the shape Gson reads from saved preferences.
 */
package app.wifisetup.ui;

public class WifiCredentials {
    public String ssid;
    public String password;
    public WifiCredentials(final String ssid,final String password) {
        this.ssid=ssid;
        this.password=password;
    }
}
