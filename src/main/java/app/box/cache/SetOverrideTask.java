/*
 * Applies a charging override. On legacy servers it only saves the power limit in the local
 * StateStore; otherwise it posts "set_override". accept copies the override into the cached
 * status. On non-legacy servers it then marks earlier status polls stale and starts a new poll.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetOverrideTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final ChargeOverride override;

    public SetOverrideTask(MisaRelDevice misaRelDevice, int trigger, ChargeOverride newOverride) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        override = newOverride;
    }

    @Override
    public boolean accept(Boolean result) {
        // execute returns TRUE on both paths, so every successful run patches the cached status
        // when one exists.
        if (result) {
            if (device.state != null) {
                override.applyTo(device.state);
            }
        }
        // Legacy case: returns true so finish calls the empty notifyListener, and no poll is
        // started.
        if (device.info != null && device.info.isLegacyServer()) {
            return true;
        }
        // stateSeq takes counter 5's value (the FetchStateTask trigger), so polls started before
        // the write are discarded. If a poll is still running, fetchCharge returns it, and its
        // stale result makes FetchStateTask.accept start another.
        device.stateSeq = device.requestCounters.getValue(5);
        device.fetchCharge();
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
        if (device.info != null && device.info.isLegacyServer()) {
            // legacy servers keep the value locally
            if (override.powerLimit != null) {
                // Only powerLimit is kept on this path; the other override fields are ignored.
                int energyAtPlugin = override.powerLimit;
                StateStore.StateNode state = StateStore.INSTANCE.state();
                state.putInt(StateStore.ENERGY_AT_PLUGIN, energyAtPlugin);
            }
            return Boolean.TRUE;
        }
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        if (override.energyToAdd != null) {
            // Request keys come from differently named fields: energyToAdd is sent as
            // override_time, powerLimit as energy_at_plugin, and timeLimit as energy_to_add. Null
            // fields are left out, and values are converted with intValue.
            request.put("override_time", override.energyToAdd.intValue());
        }
        if (override.powerLimit != null) {
            request.put("energy_at_plugin", override.powerLimit.intValue());
        }
        if (override.timeLimit != null) {
            request.put("energy_to_add", override.timeLimit.intValue());
        }
        ApiClient.post(chargingSession.unitUrl, request, "set_override", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
