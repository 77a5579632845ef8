/*
 * Implements CloudApi by posting JSON commands through ApiClient.post to the boxPin address. Unit
 * lists from the JSON "units" array become BoxInfo objects. createSession hands boxPin and
 * apiSecret to a ChargingSession for per-unit calls. isNewerServer chooses between two servers
 * that reported an event, giving the Azure id a margin.
 */
package app.api.v2;

import app.box.cache.BoxInfo;
import app.box.cache.ConfigInfo;
import app.box.cache.DeviceInfo2;
import app.box.cache.TimedValue;
import device.notification.AppHelper;
import app.device.add.AppLog;

import com.renlario.drasatra.data.JBException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudServer implements CloudApi {
	public final String id;
	public final String displayName;
	public final String boxPin;
	public final String apiSecret;
	public String devicePin;

	public CloudServer(String id, String displayName, String boxPin, String pass) {
		this.id = id;
		this.displayName = displayName;
		this.boxPin = boxPin;
		apiSecret = pass;
	}

	/**
	 * Builds both boxPin and apiSecret by appending fixed suffixes to the given devicePin, under
	 * the fixed Azure id.
	 */
	public static class AzureServer extends CloudServer {
		public AzureServer(String devicePin) {
			super("trid.http.azure", "Azure server", devicePin + "box_pin",
			      devicePin + "box_api_secure");
		}
	}

	/**
	 * A null event server is never newer, and a null active server always loses. Example with the
	 * Azure id as event server, timeActive 1000 and timeEvent 15401: the difference is 14401 >
	 * 14400, so it returns true. With Azure active, timeActive 20000 and timeEvent 6000: 14000 <
	 * 14400, so it also returns true.
	 */
	public static boolean isNewerServer(CloudApi servActive, long timeActive,
	                                    CloudApi servEvent, long timeEvent) {
		if (servEvent == null) {
			return false;
		} else if (servActive == null) {
			return true;
		}

		// the Azure server gets a 14400 margin in both directions
		if (servEvent.getId().equals("trid.http.azure")) {
			return (timeEvent - timeActive > 14400L);
		} else if (servActive.getId().equals("trid.http.azure")) {
			return (timeActive - timeEvent < 14400L);
		}
		return timeEvent > timeActive;
	}

	@Override
	public ConfigInfo getServerInfo() throws JBException {
		final JSONObject args = new JSONObject();
		JSONObject response = ApiClient.post(boxPin, args, "get_server_info", null, null);
		return new ConfigInfo(response);
	}

	@Override
	public BoxInfo[] getAccountUnits(String deviceId) throws JBException, JSONException {
		final JSONObject args = new JSONObject();

		// deviceId goes in the same argument slot where ChargingSession passes accountToken. The
		// method returns null when the response has no "units" array and an empty array when the
		// list is empty. Missing fields become "".
		JSONObject response = ApiClient.post(boxPin, args, "get_account_units", deviceId, null);
		final JSONArray units = response.optJSONArray("units");
		if (units == null) {
			return null;
		}
		final BoxInfo[] res = new BoxInfo[units.length()];
		for (int i = 0; i < units.length(); i++) {
			final JSONObject unit = units.getJSONObject(i);
			res[i] = new BoxInfo();
			res[i].id = unit.optString("unit_id");
			res[i].name = unit.optString("name");
			res[i].address = unit.optString("token");
		}
		return res;
	}

	@Override
	public JSONArray getTimezones() throws JBException {
		final JSONObject args = new JSONObject();
		JSONObject response = ApiClient.post(boxPin, args, "get_timezones", null, null);
		return response.optJSONArray("timezones");
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public Session createSession(String unitId, DeviceInfo2 device_data) {
		// ChargingSession stores boxPin as accountUrl and apiSecret as unitUrl. Its requests are
		// posted to unitUrl.
		return new ChargingSession(unitId, device_data.deviceId, device_data.phoneModel, boxPin, apiSecret);
	}

	@Override
	public void registerPushes(String pushToken, String unitId) throws JBException, JSONException {
		final JSONObject args = new JSONObject();
		args.put("push_token", pushToken);
		ApiClient.post(this.boxPin, args, "register_pushes", unitId, null);
	}

	@Override
	public boolean supports(CloudApi.Feature feature) {
		switch (feature) {
			case GET_TIME_ZONES:
				// Every server id except "trid.http.perl" reports timezone support.
				return !id.equals("trid.http.perl");
			default:
				return false;
		}
	}

	@Override
	public String getName() {
		return displayName;
	}

	@Override
	public TimedValue checkDevice(String deviceId) throws JBException, JSONException {
		final JSONObject args = new JSONObject().put("ID", deviceId);
		AppLog.logRequest("check_device " + args.toString(), true);
		// Authenticates with the devicePin field, which stays null unless a caller sets it.
		final JSONObject response = ApiClient.post(boxPin, args, "check_device", this.devicePin, null);
		AppLog.logResponse(response.toString());

		TimedValue result = new TimedValue();
		// only the last ping time is kept in the result
		response.optString("ID", null);
		AppHelper.optFlexibleBoolean(
				response, response.has("secured_box") ? "secured_box" : "secured", false);
		result.timeMillis = response.optLong("time_last_ping");

		return result;
	}

	@Override
	public JSONObject getCarModels() throws JBException, JSONException {
		JSONObject args = new JSONObject();
		JSONObject data = ApiClient.post(boxPin, args, "get_car_models", null, null);
		data.toString(2);
		return data;
	}


	@Override
	public BoxInfo[] getUnitsByIp() throws JBException, JSONException {
		final int CHECK_WINDOW_SEC = 300;
		AppLog.logRequest("get_units_byIP", true);
		// Asks only for units that pinged within the last 300 seconds. These entries use "unit_ID"
		// and "unit_name", unlike getAccountUnits. timestamp is 0 when the ping time is absent.
		JSONObject args = new JSONObject().put("sec_since", CHECK_WINDOW_SEC);
		JSONObject data = ApiClient.post(boxPin, args, "get_units_byIP", null, null);
		AppLog.logResponse(data.toString());
		final JSONArray units = data.optJSONArray("units");
		if (units == null) {
			return null;
		}

		BoxInfo[] res = new BoxInfo[units.length()];
		for (int i = 0; i < units.length(); i++) {
			final JSONObject unit = units.getJSONObject(i);
			res[i] = new BoxInfo();
			res[i].id = unit.optString("unit_ID");
			res[i].name = unit.optString("unit_name");
			res[i].timestamp = unit.optLong("time_last_ping");
		}
		return res;
	}
}
