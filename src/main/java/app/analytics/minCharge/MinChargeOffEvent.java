/*
 * Logs the minimum-charge setting being turned off, in the minCharge category, with no numeric
 * value attached.
 */
package app.analytics.minCharge;

import app.analytics.AnalyticsEvent;

public class MinChargeOffEvent extends AnalyticsEvent {
    @Override
    public String action() {
        return "Android_minCharge_OFF";
    }

    @Override
    public String category() {
        return "Android_minCharge";
    }

    @Override
    public String label() {
        return "off_label";
    }
}
