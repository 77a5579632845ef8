/*
 * Subclasses supply a category, action and label, and buildParams feeds them into a Google
 * Analytics event builder and returns the resulting hit parameter map.
 */
package app.analytics;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

public abstract class AnalyticsEvent {

    public abstract String category();
    public abstract String action();
    public abstract String label();

    public Map<String, String> buildParams() {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category())
                .setAction(action())
                .setLabel(label());
        // This hook runs after the three core fields are set. The base version adds nothing, so
        // subclasses override it to attach extra dimensions.
        addCustomDimensions(builder);
        return builder.build();
    }

    public void addCustomDimensions(HitBuilders.EventBuilder builder) {
    }
}
