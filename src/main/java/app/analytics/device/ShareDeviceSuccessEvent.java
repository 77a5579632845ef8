/*
 * Device event for a successful share, with a fixed action and the label "success".
 */
package app.analytics.device;

public class ShareDeviceSuccessEvent extends DeviceEvent {
    @Override
    public String action() {
        return "Android_share_device_success";
    }

    @Override
    public String label() {
        return "success";
    }
}
