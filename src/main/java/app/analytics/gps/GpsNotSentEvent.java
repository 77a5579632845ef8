/*
 * Logs that GPS data was not sent, under the add-device category. The label is the public reason
 * field, read only when the hit is built, so a later change to the field shows up in the hit.
 */
package app.analytics.gps;

import app.analytics.AnalyticsEvent;

public class GpsNotSentEvent extends AnalyticsEvent {

    public String reason;

    public GpsNotSentEvent(String reason) {
        this.reason = reason;
    }

    @Override
    public String label() {
        return reason;
    }

    @Override
    public String action() {
        return "Android_gps_does_not_sent";
    }

    @Override
    public String category() {
        return "Android_add_device";
    }
}
