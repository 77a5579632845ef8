/*
 * Assigns the unit to a garage by posting the garage id as "set_garage", then starts an info
 * refresh. accept returns false, so listeners hear only of failures.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetGarageTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final String garageId;

    public SetGarageTask(MisaRelDevice misaRelDevice, int trigger, String instanceKey) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        garageId = instanceKey;
    }

    @Override
    public boolean accept(Boolean result) {
        device.fetchChargeState(null);
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
        // Reads the device's transportSession, the field doInBackground also passes in.
        ChargingSession temp = (ChargingSession) device.transportSession;
        JSONObject request = new JSONObject();
        // A null garageId leaves the key out, since JSONObject.put with a null value removes the
        // mapping.
        request.put("garage_id", garageId);
        ApiClient.post(temp.unitUrl, request, "set_garage", temp.accountToken, temp.token);
        return Boolean.TRUE;
    }
}
