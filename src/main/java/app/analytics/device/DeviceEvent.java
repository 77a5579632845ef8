/*
 * Fixes the analytics category for the device subclasses that extend this base.
 */
package app.analytics.device;

import app.analytics.AnalyticsEvent;

abstract public class DeviceEvent extends AnalyticsEvent {
    @Override
    public String category() {
        return "Android_add_device";
    }
}
