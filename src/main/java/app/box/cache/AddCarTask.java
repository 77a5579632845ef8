/*
 * Adds a car to the charger unit. execute posts the car's partial JSON, with its model id added,
 * as "add_car" on a background thread. accept then starts an info refresh instead of notifying
 * listeners.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

import org.json.JSONObject;

public class AddCarTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final CarModel model;

    public AddCarTask(MisaRelDevice misaRelDevice, int trigger, CarModel model) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.model = model;
    }

    @Override
    public boolean accept(Boolean result) {
        // Returning false means finish skips the listener loop on success. Any change to the car
        // list can only reach listeners through the FetchInfoTask started here.
        device.fetchChargeState(null);
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws Exception {
        // This reads the device's transportSession rather than the session argument.
        // doInBackground passes the value of that same field, so both normally refer to one
        // object.
        ChargingSession chargingSession = (ChargingSession) device.transportSession;
        JSONObject request = new JSONObject();
        JSONObject carInfo = model.toPartialJson();
        String modelId = model.modelId;
        // A car without a model id fails the task with a plain Exception before any request is
        // sent. finish reports it to the callback and, as onFailure, to every listener.
        if (modelId == null) {
            throw new Exception("No model id");
        }
        carInfo.put("model_id", modelId);
        request.put("info", carInfo);
        ApiClient.post(chargingSession.unitUrl, request, "add_car", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
