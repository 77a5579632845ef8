/*
 * Device event for a failed add. It is labelled with the caller's reason and can carry one extra
 * value as custom dimension 1.
 */
package app.analytics.device;

import com.google.android.gms.analytics.HitBuilders;

public class AddDeviceFailEvent extends DeviceEvent {

    public String failureReason;
    public final String customDimension;

    public AddDeviceFailEvent(String failureReason, String customDimension) {
        this.failureReason = failureReason;
        this.customDimension = customDimension;
    }

    @Override
    public String label() {
        return failureReason;
    }

    @Override
    public void addCustomDimensions(HitBuilders.EventBuilder builder) {
        // A null value skips the dimension entirely, so the hit then carries only category, action
        // and label.
        if (customDimension != null) {
            builder.setCustomDimension(1, customDimension);
        }
    }

    @Override
    public String action() {
        return "Android_add_device_fail";
    }
}
