/*
 * Writes DeviceInfo to the unit with "set_info" and then fences off stale reads. accept raises
 * infoSeq to the value of counter 1, the FetchInfoTask trigger, and starts a fresh info fetch.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class SetInfoTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final DeviceInfo info;

    public SetInfoTask(MisaRelDevice misaRelDevice, int trigger, DeviceInfo info) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.info = info;
    }

    @Override
    public boolean accept(Boolean result) {
        // Example: if requestCounters.getValue(1) returns 3, infoSeq becomes 3. A running fetch
        // with sequence 3 is then dropped, and only a fetch with a higher sequence can replace the
        // cache.
        device.infoSeq = device.requestCounters.getValue(1);
        device.fetchChargeState(null);
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = info.toJson(true);
        ApiClient.post(chargingSession.unitUrl, request, "set_info", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
