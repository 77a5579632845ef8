package app.box.cache;

import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

/**
 * Wraps one device that is fixed at construction and never reassigned.
 */
public class DeviceHolder implements BoxManager.BoxUpdateCallback {
    public final MisaRelDevice device;

    public DeviceHolder(MisaRelDevice d) {
        this.device = d;
    }

    /**
     * The server that answered for the device becomes its server, with a new session that carries
     * the device's token.
     */
    @Override
    public void onUpdated(CloudApi api, TimedValue box, Throwable e) {
        if (api != null && api != device.api) {
            device.api = api;
            device.transportSession = api.createSession(device.deviceId, device.config);
            ((ChargingSession) device.transportSession).token = device.token;
        }
    }
}
