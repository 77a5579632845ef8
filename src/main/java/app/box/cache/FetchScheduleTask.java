/*
 * Loads the charge schedule with "get_schedule", caches it with its fetch time, and then refreshes
 * the tariff optimization flag. A result is dropped when requestCounters reports the
 * schedule-write slot triggered. It is also dropped when SetScheduleTask has raised scheduleSeq to
 * this fetch's sequence or beyond.
 */
package app.box.cache;

import android.os.SystemClock;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class FetchScheduleTask extends MisaRelDevice.ApiTask<ChargeSchedule> {

    private final MisaRelDevice device;

    public FetchScheduleTask(MisaRelDevice misaRelDevice, int trigger) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
    }

    @Override
    public boolean accept(ChargeSchedule result) {
        boolean accepted = false;
        // Slot 4 is the trigger SetScheduleTask starts with. scheduleSeq is the value
        // SetScheduleTask read from counter 3, this task's trigger, after its write.
        if (!device.requestCounters.isTriggered(4) && device.scheduleSeq < sequence) {
            accepted = true;
            device.schedule = result;
            device.scheduleTime = SystemClock.elapsedRealtime();
            // Tariff optimization is refetched only after a new schedule was accepted.
            device.fetchEnabled(null);
        }
        return accepted;
    }

    @Override
    public void notifyListener(Connection.Listener listener, ChargeSchedule result) {
        // Listeners get onSettingsUpdated only when accept returned true.
        listener.onSettingsUpdated(device, result);
    }

    @Override
    public ChargeSchedule execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject response = ApiClient.post(chargingSession.unitUrl, new JSONObject(), "get_schedule", chargingSession.accountToken, chargingSession.token);
        return new ChargeSchedule(response);
    }
}
