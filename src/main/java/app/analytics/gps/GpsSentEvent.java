/*
 * Logs that GPS data was sent, under the add-device category, with a fixed action and label.
 */
package app.analytics.gps;

import app.analytics.AnalyticsEvent;

public class GpsSentEvent extends AnalyticsEvent {
    @Override
    public String action() {
        return "Android_gps_sent";
    }

    @Override
    public String category() {
        return "Android_add_device";
    }

    @Override
    public String label() {
        return "sent_label";
    }
}
