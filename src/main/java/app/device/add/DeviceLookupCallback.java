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
    public void onUnitsLoaded(List<Connection> units)
    {
        // Ignores the loaded list and checks the store for the pending id instead.
        if (host.deviceStore.getBoxById(host.pendingDeviceId) != null)
        {
            host.listener.onDeviceFound(host.deviceStore.getBoxById(host.pendingDeviceId));

        } else
        {
            // The device is still absent here, so the box passed is whatever a second lookup
            // returns.
            host.listener.onDeviceResolved(host.deviceStore.getBoxById(host.pendingDeviceId), lookupId);
        }
    }

    @Override
    public void onUnitsLoadFailed(String reason)
    {
        // A failed load reports resolution the same way as a device that was not found.
        host.listener.onDeviceResolved(host.deviceStore.getBoxById(host.pendingDeviceId), lookupId);
    }
}
