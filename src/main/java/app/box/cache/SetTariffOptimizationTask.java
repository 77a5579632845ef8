/*
 * Turns tariff optimization on or off by posting "is_activated" to "set_tariff_optimization_info",
 * then starts an info refresh. The cached tariffOptimizationEnabled flag is not set here. It
 * changes when GetTariffOptimizationTask runs or when fromJson restores it.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTariffOptimizationTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final boolean enabled;

    public SetTariffOptimizationTask(MisaRelDevice misaRelDevice, int trigger, boolean enabled) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.enabled = enabled;
    }

    @Override
    public boolean accept(Boolean result) {
        device.fetchChargeState(null);
        // Returns true even though notifyListener is empty, so a success produces no visible
        // listener call.
        return true;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException, JSONException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        // The flag is sent exactly as given, whatever the cached value is.
        request.put("is_activated", enabled);
        ApiClient.post(chargingSession.unitUrl, request, "set_tariff_optimization_info", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
