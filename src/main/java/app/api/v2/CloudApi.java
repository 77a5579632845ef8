/*
 * Contract for one cloud server backend. It opens per-unit sessions, registers push tokens, lists
 * units by account or by requesting IP, checks a device, and reads server info, car models and
 * timezones. Callers ask supports() before using an optional call.
 */
package app.api.v2;

import app.box.cache.BoxInfo;
import app.box.cache.ConfigInfo;
import app.box.cache.DeviceInfo2;
import app.box.cache.TimedValue;

import com.renlario.drasatra.data.JBException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface CloudApi {
	CloudApi.Session createSession(String unitId, DeviceInfo2 device_data);
	void registerPushes(String pushToken, String unitId) throws JBException, JSONException;
	/**
	 * Used to gate optional calls. For example, callers check GET_TIME_ZONES before getTimezones.
	 */
	boolean supports(CloudApi.Feature feature);
	String getName();
	JSONObject getCarModels() throws JBException, JSONException;
	BoxInfo[] getUnitsByIp() throws JBException, JSONException;
	TimedValue checkDevice(String identifier) throws JBException, JSONException;
	ConfigInfo getServerInfo() throws JBException;
	BoxInfo[] getAccountUnits(String deviceId) throws JBException, JSONException;
	JSONArray getTimezones() throws JBException;
	String getId();

	enum Feature {
		GET_TIME_ZONES
	}

	/**
	 * Empty marker type. Each implementation returns its own concrete session class from
	 * createSession.
	 */
	interface Session {}
}
