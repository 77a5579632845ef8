/*
 * Device event for a failed share. The failure reason supplied at construction is returned
 * unchanged as the label.
 */
package app.analytics.device;

public class ShareDeviceFailEvent extends DeviceEvent {

    public String failureReason;

    public ShareDeviceFailEvent(String failureReason) {
        this.failureReason = failureReason;
    }

    @Override
    public String label() {
        return failureReason;
    }

    @Override
    public String action() {
        return "Android_share_device_fail";
    }
}
