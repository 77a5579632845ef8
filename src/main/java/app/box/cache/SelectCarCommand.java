/*
 * Selects a car on the device, or clears the selection when no car is given, then mirrors the
 * choice into the owner's cached state. execute sends a select_car request whose info object holds
 * car_id, or is left empty. It returns TRUE once sendRequest returns without throwing.
 */
package app.box.cache;

import com.renlario.drasatra.data.JBException;

import app.api.v2.ApiClient;
import app.api.v2.ChargingSession;
import app.api.v2.CloudApi;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCarCommand extends MisaRelDevice.ApiTask {
    public final MisaRelDevice owner;
    public final CarInfo carRequest;

    public SelectCarCommand(MisaRelDevice owner, int requestId, CarInfo car) {
        // ApiTask is an inner class of MisaRelDevice, so it needs owner as its enclosing instance;
        // owner is also kept as a field.
        owner.super(requestId);
        this.owner = owner;
        this.carRequest = car;
    }

    @Override
    public void notifyListener(Connection.Listener listener, Object state) {
        // nothing to report for this command
    }

    @Override
    public Object execute(CloudApi.Session s) throws JBException, JSONException {
        if (carRequest == null) {
            // an empty info object clears the selected car
            ChargingSession session = (ChargingSession) s;
            JSONObject info = new JSONObject();
            JSONObject request = new JSONObject();
            request.put("info", info);
            session.sendRequest(request, "select_car");
            return Boolean.TRUE;
        }
        ChargingSession session = (ChargingSession) s;
        JSONObject info = new JSONObject();
        info.put("car_id", carRequest.carId);
        JSONObject request = new JSONObject();
        request.put("info", info);
        session.sendRequest(request, "select_car");
        return Boolean.TRUE;
    }

    @Override
    public boolean accept(Object result) {
        // The cast unboxes the result, so a null or non-Boolean result throws before any state
        // changes.
        boolean ok = (Boolean)result;
        if (ok && owner.state != null) {
            if (carRequest == null) {
                owner.state.carId = null;
                ChargeOverride override = new ChargeOverride();
                override.applyTo(owner.state);
                // With no car selected, the default model's batterySizeWh is the value passed to
                // setTimeLimit.
                override.setTimeLimit(CarModel.DEFAULT.batterySizeWh);
                override.setPowerLimit(0);
                owner.setOverride(override, null);
            } else {
                owner.state.carId = carRequest.carId;
                // The override starts from the current cached state and sets a power limit of 0.
                // It is handed to setOverride with a null second argument.
                ChargeOverride override = new ChargeOverride();
                override.applyTo(owner.state);
                override.setTimeLimit(carRequest.getBatterySize());
                override.setPowerLimit(0);
                owner.setOverride(override, null);
            }
        }
        // This returns false whatever the outcome.
        return false;
    }
}
