/*
 * Logs the minimum-charge setting being turned on and attaches the numeric value given at
 * construction to the hit.
 */
package app.analytics.minCharge;

import com.google.android.gms.analytics.HitBuilders;

import app.analytics.AnalyticsEvent;

import java.util.Map;

public class MinChargeOnEvent extends AnalyticsEvent {

    public long value;

    public MinChargeOnEvent(long value) {
        this.value = value;
    }

    /**
     * Replaces the base builder in order to add setValue. As a result, this version does not call
     * addCustomDimensions, so a dimension added by overriding that hook would be dropped.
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
        return "Android_open_minCharge_ON";
    }

    @Override
    public String category() {
        return "Android_minCharge";
    }

    @Override
    public String label() {
        return "on_label";
    }
}
