package app.api.v2;

import app.box.cache.PointSeries;
import app.box.cache.PricePoint;

import com.renlario.drasatra.data.JBException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-unit session. token stays null until assigned, and sendRequest passes it along with
 * accountToken on every call.
 */
public class ChargingSession implements CloudApi.Session {
	public final String accountUrl;
	public final String unitUrl;
	public final String unitId;
	public final String accountToken;
	public final String deviceName;
	public String token;

	public ChargingSession(String id, String deviceId, String phoneModel, String boxPin, String apiSecret) {
		this.unitId = id;
		this.accountToken = deviceId;
		this.deviceName = phoneModel;
		this.accountUrl = boxPin;
		this.unitUrl = apiSecret;
	}

	public JSONObject sendRequest(JSONObject args, String function) throws JBException {
		return ApiClient.post(this.unitUrl, args, function, accountToken, token);
	}

	/**
	 * When sessionId1 is null, no session_id key is sent. The token field still goes through
	 * sendRequest. Asks for 500 intervals of power data.
	 */
	public PointSeries getPowerPlot(String sessionId1) throws JBException, JSONException {
		final JSONObject args = new JSONObject();
		if (sessionId1 != null) {
			args.put("session_id", sessionId1);
		}
		args.put("attribute", "power");
		args.put("intervals", 500);

		JSONObject response = sendRequest(args, "get_plot");
		return PricePoint.parseSeries(response);
	}
}
