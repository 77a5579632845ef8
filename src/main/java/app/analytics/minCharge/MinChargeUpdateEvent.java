/*
 * Logs an update to the minimum-charge setting and carries the new numeric value from construction
 * in the hit's value field.
 */
package app.analytics.minCharge;

import com.google.android.gms.analytics.HitBuilders;

import app.analytics.AnalyticsEvent;

import java.util.Map;

public class MinChargeUpdateEvent extends AnalyticsEvent {

    public long value;

    public MinChargeUpdateEvent(long value) {
        this.value = value;
    }

    /**
     * This builds the hit itself to include setValue, bypassing the base buildParams and its
     * addCustomDimensions hook. Any dimension override here would have no effect.
     */
    @Override
    public Map<String, String> buildParams() {
        return new HitBuilders.EventBuilder()
                .setCategory(category())
                .setAction(action())
                .setLabel(label())
                .setValue(value)
                .build();
    }

    @Override
    public String action() {
        return "Android_minCharge_update";
    }

    @Override
    public String category() {
        return "Android_minCharge";
    }

    @Override
    public String label() {
        return "update_label";
    }

}
