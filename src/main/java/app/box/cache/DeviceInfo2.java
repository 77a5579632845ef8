/*
 * Immutable pair of install id and phone description, as BoxManager builds it.
 */
package app.box.cache;

public class DeviceInfo2 {

    public final String deviceId;
    public final String phoneModel;

    public DeviceInfo2(String deviceId, String phoneModel) {
        this.deviceId = deviceId;
        this.phoneModel = phoneModel;
    }
}
