/*
 * Logs a captured GPS fix under the add-device category, which is set directly here rather than by
 * extending DeviceEvent.
 */
package app.analytics.gps;

import app.analytics.AnalyticsEvent;

public class GpsCapturedEvent extends AnalyticsEvent {
    @Override
    public String action() {
        return "Android_gps_Captured";
    }

    @Override
    public String category() {
        return "Android_add_device";
    }

    @Override
    public String label() {
        return "captured_label";
    }
}
