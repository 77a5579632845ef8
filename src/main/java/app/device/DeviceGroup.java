/*
 * Grouping entry in the device tree; it always reports itself available.
 */
package app.device;

public class DeviceGroup extends Device {
    @Override
    public Boolean isAvailable() {
        return true;
    }
}
