/*
 * Writes the charge schedule with "set_schedule". It then raises scheduleSeq to counter 3's value,
 * the FetchScheduleTask trigger, so schedule fetches started before the write are dropped. Finally
 * it refetches the schedule and the device info.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class SetScheduleTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final ChargeSchedule schedule;

    public SetScheduleTask(MisaRelDevice misaRelDevice, int trigger, ChargeSchedule schedule) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.schedule = schedule;
    }

    @Override
    public boolean accept(Boolean result) {
        // This is read after the write, so the fetchSettings started on the next line gets a
        // higher sequence and can be accepted.
        device.scheduleSeq = device.requestCounters.getValue(3);
        device.fetchSettings(null);
        device.fetchChargeState(null);
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        // The whole request body comes from schedule.toJson.
        JSONObject request = schedule.toJson();
        ApiClient.post(chargingSession.unitUrl, request, "set_schedule", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
