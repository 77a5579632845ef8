/*
 * Polls the unit status with "get_state" and, on each result, also keeps the other cached data
 * fresh. accept stores the status unless an override write may be in flight or the result is older
 * than stateSeq. It then starts schedule, notification and info fetches whose cache has aged out,
 * skipping any whose previous request is still running. MisaRelDevice.fetchCharge starts this task
 * and schedules the next poll from its outcome.
 */
package app.box.cache;

import android.os.SystemClock;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import device.notification.NotificationSettings;
import app.device.add.AsyncResult;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class FetchStateTask extends MisaRelDevice.ApiTask<ChargerStatus> {
    private final MisaRelDevice device;

    public FetchStateTask(MisaRelDevice misaRelDevice, int trigger) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
    }

    @Override
    public boolean accept(ChargerStatus result) {
        boolean accepted = false;
        // Slots 6 and 7 are tested here, and 6 is the trigger SetOverrideTask and
        // SetOverrideCommand start with. While either slot reports triggered, the result is
        // neither stored nor answered with a new poll.
        if (!(device.requestCounters.isTriggered(7) || device.requestCounters.isTriggered(6))) {
            if (device.stateSeq < sequence) {
                accepted = true;
                device.state = result;
            } else {
                // A result older than stateSeq is thrown away and another poll is requested.
                // finish has already set this task's holder done before calling accept.
                device.fetchCharge();
            }
        }
        AsyncResult<ChargeSchedule> scheduleRequest = device.scheduleRequest;
        if (scheduleRequest == null || scheduleRequest.isDone()) {
            long elapsed = SystemClock.elapsedRealtime() - device.scheduleTime;
            // A new schedule fetch starts in three cases: the schedule was never fetched (time 0),
            // the age is negative, or the age is 15 minutes (900,000 ms) or more. Example: a
            // schedule 10 minutes old is kept, one 20 minutes old is refetched.
            if (!(device.scheduleTime != 0 && elapsed >= 0 && elapsed < 60 * 15 * 1000)) {
                device.scheduleRequest = device.fetchSettings(null);
            }
        }
        AsyncResult<NotificationSettings> notificationRequest = device.notificationRequest;
        if (notificationRequest == null || notificationRequest.isDone()) {
            long elapsed = SystemClock.elapsedRealtime() - device.notificationTime;
            // Notification settings follow the same 15-minute rule, including the zero and
            // negative cases.
            if (!(device.notificationTime != 0 && elapsed >= 0 && elapsed < 60 * 15 * 1000)) {
                device.notificationRequest = device.fetchNotifications(null);
            }
        }
        AsyncResult<DeviceInfo> infoRequest = device.infoRequest;
        if (infoRequest == null || infoRequest.isDone()) {
            // With no cached info there is nothing to patch, so an info fetch starts at once.
            if (device.info == null) {
                device.infoRequest = device.fetchChargeState(null);
            } else {
                // A change in time zone is pushed into the cached info and announced through
                // onChargeChanged without waiting for an info fetch.
                if (device.state != null && (device.info.timeZoneId == null || !device.info.timeZoneId.equals(device.state.timeZoneId))) {
                    device.info.timeZoneId = device.state.timeZoneId;
                    for (Connection.Listener listener : device.listeners) {
                        listener.onChargeChanged(device, device.info);
                    }
                }
                long elapsed = SystemClock.elapsedRealtime() - device.infoTime;
                // Cached info is kept for three hours (10,800,000 ms). A zero time or a negative
                // age also triggers a fetch.
                if (!(device.infoTime != 0 && elapsed >= 0 && elapsed < 60 * 60 * 3 * 1000)) {
                    device.infoRequest = device.fetchChargeState(null);
                }
            }
        }
        // The return value only says whether the status was stored; the side fetches above run
        // either way.
        return accepted;
    }

    @Override
    public void notifyListener(Connection.Listener listener, ChargerStatus result) {
        listener.onStatusChanged(device, result);
    }

    @Override
    public ChargerStatus execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        ChargerStatus status;
        try {
            JSONObject response = ApiClient.post(chargingSession.unitUrl, new JSONObject(), "get_state", chargingSession.accountToken, chargingSession.token);
            status = new ChargerStatus(response);
        } catch (JBException ex) {
            // a failed connection is retried once
            if (ex.errorCode != 1200)
                throw ex;
            // The second attempt is not guarded, so a second failure of any code becomes the
            // task's error.
            JSONObject response = ApiClient.post(chargingSession.unitUrl, new JSONObject(), "get_state", chargingSession.accountToken, chargingSession.token);
            status = new ChargerStatus(response);
        }
        return status;
    }
}
