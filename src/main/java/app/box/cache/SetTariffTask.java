/*
 * Stores the chosen utility and tariff on the unit. Both are serialized into one "utility_tariff"
 * object and posted as "set_tariff", after which device info is refetched. The task's accept
 * returns true, but its notifyListener is empty.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTariffTask extends MisaRelDevice.ApiTask<Boolean> {

    private final MisaRelDevice device;
    private final Tariff2 tariff;
    private final Utility utility;

    public SetTariffTask(MisaRelDevice misaRelDevice, int trigger, Utility newUtility, Tariff2 tariff) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        utility = newUtility;
        this.tariff = tariff;
    }

    @Override
    public boolean accept(Boolean result) {
        device.fetchChargeState(null);
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        JSONObject utilityTariff = new JSONObject();
        // putOpt skips a null value, so a toJson returning null leaves that key out. A null
        // utility or tariff object fails the task with NullPointerException.
        utilityTariff.putOpt("utility", utility.toJson());
        utilityTariff.putOpt("tariff", tariff.toJson());
        request.put("utility_tariff", utilityTariff);
        ApiClient.post(chargingSession.unitUrl, request, "set_tariff", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
