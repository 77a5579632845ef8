/*
 * Loads the unit's DeviceInfo with "get_info" and caches it on the device together with its fetch
 * time. accept uses the task's sequence to drop results that a later SetInfoTask write made stale.
 * It also starts state polling while the device is not yet connected.
 */
package app.box.cache;

import android.os.SystemClock;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class FetchInfoTask extends MisaRelDevice.ApiTask<DeviceInfo> {
    private final MisaRelDevice device;

    public FetchInfoTask(MisaRelDevice misaRelDevice, int trigger) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
    }

    @Override
    public boolean accept(DeviceInfo result) {
        boolean accepted = false;
        // The result is stored only when two things hold. requestCounters must not report slot 2
        // triggered (2 is the number SetInfoTask starts with), and this fetch's sequence must
        // exceed infoSeq. Example: if infoSeq is 4, a fetch with sequence 4 is dropped and one
        // with sequence 5 is kept.
        if (!device.requestCounters.isTriggered(2) && device.infoSeq < sequence) {
            accepted = true;
            device.info = result;
            device.infoTime = SystemClock.elapsedRealtime();
        }
        // This runs even when the result was dropped, so the first info fetch also starts the
        // status poll loop.
        if (device.connectionState != Connection.ConnectionState.CONNECTED) {
            device.fetchCharge();
        }
        return accepted;
    }

    @Override
    public void notifyListener(Connection.Listener listener, DeviceInfo result) {
        // The time zone from the latest status overwrites the one in the info before listeners see
        // it.
        if (device.state != null) {
            result.timeZoneId = device.state.timeZoneId;
        }
        listener.onChargeChanged(device, result);
    }

    @Override
    public DeviceInfo execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        JSONObject response = ApiClient.post(chargingSession.unitUrl, request, "get_info", chargingSession.accountToken, chargingSession.token);
        return new DeviceInfo(response);
    }
}
