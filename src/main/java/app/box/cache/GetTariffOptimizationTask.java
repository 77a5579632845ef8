/*
 * Reads whether tariff optimization is activated from "get_tariff_optimization_info" and caches
 * the flag on the device. accept returns the flag itself, so finish runs its listener loop only
 * when the flag is true. FetchScheduleTask starts this task after each accepted schedule.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;
import com.renlario.drasatra.data.JBException;

import org.json.JSONObject;

public class GetTariffOptimizationTask extends MisaRelDevice.ApiTask<Boolean> {

    private final MisaRelDevice device;

    public GetTariffOptimizationTask(MisaRelDevice instance, int trigger) {
        instance.super(trigger);
        device = instance;
    }

    @Override
    public boolean accept(Boolean result) {
        device.tariffOptimizationEnabled = result;
        // A false flag skips listener notification; the cached value is updated either way.
        return result;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws JBException {
        ChargingSession chargingSession = (ChargingSession) session;
        JSONObject request = new JSONObject();
        JSONObject response = ApiClient.post(chargingSession.unitUrl, request, "get_tariff_optimization_info", chargingSession.accountToken, chargingSession.token);
        // optBoolean yields false when "is_activated" is missing.
        return response.optBoolean("is_activated");
    }
}
