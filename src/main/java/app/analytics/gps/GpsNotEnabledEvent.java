/*
 * Logs that GPS was not enabled, under the add-device category string, which this class repeats
 * instead of extending DeviceEvent.
 */
package app.analytics.gps;

import app.analytics.AnalyticsEvent;

public class GpsNotEnabledEvent extends AnalyticsEvent {
    @Override
    public String action() {
        return "Android_gps_notEnabled";
    }

    @Override
    public String category() {
        return "Android_add_device";
    }

    @Override
    public String label() {
        return "not_enabled_label";
    }
}
