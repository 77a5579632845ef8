/*
 * Device event for a successful add, with a fixed action and the label "success".
 */
package app.analytics.device;

public class AddDeviceSuccessEvent extends DeviceEvent {

    @Override
    public String action() {
        return "Android_add_device_success";
    }

    @Override
    public String label() {
        return "success";
    }
}
