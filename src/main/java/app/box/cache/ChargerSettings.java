/*
 * Parses a server reply that maps command names to optional responses, each holding a message and
 * an activation URL, and writes them back out as JSON. The constructor and toJson use the same
 * keys, with "get_share_pin" filling sharePin. Both levels accept a null input by leaving every
 * field null.
 */
package app.box.cache;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargerSettings {

    public static class CommandResponse {
        public String message, activationUrl;

        /**
         * A null object, or a missing key, leaves the matching field null.
         */
        public CommandResponse(JSONObject jso) {
            if (jso == null) {
                return;
            }
            if (jso.has("message")) {
                message = jso.optString("message");
            }
            if (jso.has("activation_url")) {
                activationUrl = jso.optString("activation_url");
            }
        }

        /**
         * putOpt skips null values, so a field that was never set is left out, and a response with
         * neither field yields {}. Each put has its own try, so one failure does not stop the
         * other.
         */
        public JSONObject toJson() {
            JSONObject jo = new JSONObject();
            try {
                jo.putOpt("message", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                jo.putOpt("activation_url", activationUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo;
        }
    }

    public CommandResponse
            changeInputPowerType,
            setMinCharge,
            setTou,
            setOverride,
            setNotifications,
            history,
            sharePin;

    /**
     * Each command is read only when its key is present. optJSONObject returns null when the value
     * is not an object, which gives a CommandResponse with null fields rather than a null
     * reference.
     */
    public ChargerSettings(JSONObject jso) {
        if (jso == null) {
            return;
        }
        if (jso.has("set_tou")) {
            setTou = new CommandResponse(jso.optJSONObject("set_tou"));
        }

        if (jso.has("set_notifications")) {
            setNotifications = new CommandResponse(jso.optJSONObject("set_notifications"));
        }

        if (jso.has("set_override")) {
            setOverride = new CommandResponse(jso.optJSONObject("set_override"));
        }

        if (jso.has("history")) {
            history = new CommandResponse(jso.optJSONObject("history"));
        }

        if (jso.has("get_share_pin")) {
            sharePin = new CommandResponse(jso.optJSONObject("get_share_pin"));
        }

        if (jso.has("set_min_charge")) {
            setMinCharge = new CommandResponse(jso.optJSONObject("set_min_charge"));
        }

        // Unlike the others, this one is built even when the key is missing. After a non-null
        // input, changeInputPowerType is therefore never null, and toJson always writes it, as {}
        // when absent.
        changeInputPowerType = new CommandResponse(jso.optJSONObject("change_input_power_type"));
    }

    /**
     * Only non-null commands are written, each serialised through CommandResponse.toJson under the
     * key the constructor reads.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        if (setTou != null) {
            try {
                jo.putOpt("set_tou", setTou.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (setNotifications != null) {
            try {
                jo.putOpt("set_notifications", setNotifications.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (setOverride != null) {
            try {
                jo.putOpt("set_override", setOverride.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (history != null) {
            try {
                jo.putOpt("history", history.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sharePin != null) {
            try {
                jo.putOpt("get_share_pin", sharePin.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (changeInputPowerType != null) {
            try {
                jo.put("change_input_power_type", changeInputPowerType.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (setMinCharge != null) {
            try {
                jo.put("set_min_charge", setMinCharge.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jo;
    }


}
