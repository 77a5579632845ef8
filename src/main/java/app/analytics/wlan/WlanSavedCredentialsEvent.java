/*
 * Logs the reuse of saved WLAN credentials in the add-device flow, with a fixed action, category
 * and label.
 */
package app.analytics.wlan;

import app.analytics.AnalyticsEvent;

public class WlanSavedCredentialsEvent extends AnalyticsEvent {
    @Override
    public String action() {
        return "Android_wlan_useSavedCredentials";
    }

    @Override
    public String category() {
        return "Android_add_device";
    }

    @Override
    public String label() {
        return "connected_label";
    }
}
