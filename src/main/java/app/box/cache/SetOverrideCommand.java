/*
 * Turns the device override flag on or off with a set_override request. When the result is true,
 * it records the flag in the owner's cached state, and then it refreshes the charge status.
 */
package app.box.cache;

import com.renlario.drasatra.data.JBException;

import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

import org.json.JSONException;
import org.json.JSONObject;

public class SetOverrideCommand extends MisaRelDevice.ApiTask {
    public final MisaRelDevice owner;
    public final boolean override;

    public SetOverrideCommand(MisaRelDevice owner, int requestId, boolean override) {
        owner.super(requestId);
        this.owner = owner;
        this.override = override;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Object state) {
        // nothing to report for this command
    }

    @Override
    public Object execute(CloudApi.Session s) throws JBException, JSONException {
        ((ChargingSession)s).sendRequest(new JSONObject().put("override", override), "set_override");
        return Boolean.TRUE;
    }

    @Override
    public boolean accept(Object result) {
        boolean ok = (Boolean)result;
        if (ok && owner.state != null) {
            owner.state.overridden = override;
        }
        // next, fetch status
        owner.stateSeq = owner.requestCounters.getValue(5);
        owner.fetchCharge();
        return false;
    }
}
