package app.box.cache;

/**
 * Wraps one device that is fixed at construction and never reassigned.
 */
public class DeviceHolder implements BoxManager.BoxUpdateCallback {
    public final MisaRelDevice device;

    public DeviceHolder(MisaRelDevice d) {
        this.device = d;
    }
}
