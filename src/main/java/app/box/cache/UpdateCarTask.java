/*
 * Updates a car on the unit by posting its full JSON as "update_car", then starts an info refresh.
 * On success listeners get no call from this task.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

import org.json.JSONObject;

public class UpdateCarTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final CarModel model;

    public UpdateCarTask(MisaRelDevice misaRelDevice, int trigger, CarModel model) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.model = model;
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
    public Boolean execute(CloudApi.Session session) throws Exception {
        // Uses the device's transportSession instead of the session argument, as AddCarTask does.
        ChargingSession chargingSession = (ChargingSession) device.transportSession;
        JSONObject request = new JSONObject();
        request.put("info", model.toJson());
        ApiClient.post(chargingSession.unitUrl, request, "update_car", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
