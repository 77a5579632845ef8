/*
 * Decides, once the device list reloads, whether the pending device already exists. It queries the
 * host's device store by host.pendingDeviceId instead of reading the loaded list. A match goes to
 * onDeviceAlreadyExists; no match, or a load error, goes to showError with the lookup result and
 * lookupId.
 */
package app.device.add;

import app.box.cache.BoxManager;
import app.box.cache.Connection;

import java.util.List;

public class DeviceLookupCallback implements BoxManager.BoxListCallback
{
    public final DeviceAdder host;
    public final String lookupId;

    public DeviceLookupCallback(DeviceAdder host, String lookupId)
    {
        this.host = host;
        this.lookupId = lookupId;
    }

    @Override
    public void onBoxesLoaded(List<Connection> units)
    {
        if (host.deviceStore.getBoxById(host.pendingDeviceId) != null)
        {
            host.listener.onDeviceAlreadyExists(host.deviceStore.getBoxById(host.pendingDeviceId));

        } else
        {
            // getBoxById returned null on this path, so showError receives a null box.
            host.listener.showError(host.deviceStore.getBoxById(host.pendingDeviceId), lookupId);
        }
    }

    @Override
    public void onError(String reason)
    {
        host.listener.showError(host.deviceStore.getBoxById(host.pendingDeviceId), lookupId);
    }
}
