/*
 * Removes a car from the unit. It posts, as "delete_car", a car JSON in which only the car id is
 * filled in, and then starts an info refresh.
 */
package app.box.cache;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

import org.json.JSONObject;

public class DeleteCarTask extends MisaRelDevice.ApiTask<Boolean> {
    private final MisaRelDevice device;
    private final String carId;

    public DeleteCarTask(MisaRelDevice misaRelDevice, int trigger, String carId) {
        misaRelDevice.super(trigger);
        device = misaRelDevice;
        this.carId = carId;
    }

    @Override
    public boolean accept(Boolean result) {
        device.fetchChargeState(null);
        // Returning false skips the listener loop in finish on success, so the onChargeChanged
        // call below is not reached after a successful delete. On failure, listeners still get
        // onFailure.
        return false;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Boolean result) {
        listener.onChargeChanged(device, device.info);
    }

    @Override
    public Boolean execute(CloudApi.Session session) throws Exception {
        ChargingSession chargingSession = (ChargingSession) session;
        // A fresh CarModel is used, and only carId is set before toJson.
        CarModel car = new CarModel();
        car.carId = carId;
        JSONObject request = new JSONObject();
        request.put("info", car.toJson());
        ApiClient.post(chargingSession.unitUrl, request, "delete_car", chargingSession.accountToken, chargingSession.token);
        return Boolean.TRUE;
    }
}
