/*
 * Sends JSON commands to a server by HTTP POST and turns error replies into JBException. post adds
 * the device id, token, command name and the static account token to the caller's JSON object,
 * sends it with headers built from the static fields, then reads, parses and passes the reply
 * through checkResponse. checkResponse finds an error message at the top level or inside "result",
 * reads "success" as a boolean or 0/1, and on code 1010 schedules a session-expired runnable on
 * the current activity's UI thread. withoutTokens strips credentials before anything is logged.
 */
package app.api.v2;

import android.os.Build;
import android.webkit.MimeTypeMap;

import app.core.BaseApplication2;
import app.api.core.SessionExpiredRunnable;
import app.device.add.AppLog;

import com.renlario.drasatra.data.JBException;
import com.renlario.juicenetenterprise.R;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	/**
	 * Sent as account_token only when non-null and non-empty.
	 */
	public static String accountToken;
	public static String appBundleId = "";
	/**
	 * checkResponse casts this to BaseApplication2 on a 1010 error, so whatever is assigned must
	 * be that type.
	 */
	public static CloudEvents sessionListener;

	public static final OkHttpClient httpClient = new OkHttpClient();

	/**
	 * Evaluated once at class load; the literal is used when no application instance exists yet.
	 */
	public static final String defaultErrorMessage = BaseApplication2.instance != null ?
		BaseApplication2.instance.getString(R.string.default_error_message) : "Our server is under maintenance at the moment. Please try to connect later";

	public static String appVersion = "";
	public static boolean sessionExpired = false;
	public static boolean ignoreMinServerVersion = false;

	public static JSONObject checkResponse(JSONObject resp) throws JBException {
		// An empty message counts as no message, so the nested "result" fields are tried next.
		String error_msg = resp.optString("error_message", null);
		if (error_msg != null && error_msg.isEmpty()) { error_msg = null; }
		// fall back to the error fields nested in "result"
		if (error_msg == null && resp.has("result")) {
			try {
				// If "result" is not an object or lacks the key, the JSONException is caught and
				// the message stays null, so "message" is tried below.
				error_msg = resp.getJSONObject("result").getString("error");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (error_msg == null && resp.has("result")) {
			try {
				error_msg = resp.getJSONObject("result").getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Code 1001 is used when the reply carries none.
		int error_code = resp.optInt("error_code", 1001);
		Boolean success = resp.optBoolean("success", true);
		if (success) {
			// Lets an integer flag override: optBoolean falls back to true for a number, then
			// optInt turns {"success":0} into false and {"success":1} into true, while 5 or a
			// missing key (-1) leave it true.
			int suc = resp.optInt("success", -1);
			if (suc > -1 && suc < 2) success = !(suc == 0);
		}
		// Any non-empty message throws even when success is true.
		if (!success || error_msg != null) {
			boolean expired = error_code == 1010;
			if (expired) {
				CloudEvents listener = sessionListener;
				if (listener != null) {
					BaseApplication2 activity = (BaseApplication2) listener;
					// The initialized flag is set before posting, so later 1010 replies skip
					// scheduling while it holds; with no current activity or a showing logout
					// dialog it stays unset and a later reply can try again.
					if (!BaseApplication2.initialized) {
						if (activity.logoutDialog == null || !activity.logoutDialog.isShowing()) {
							if (BaseApplication2.currentActivity != null) {
								BaseApplication2.initialized = true;
								BaseApplication2.currentActivity.runOnUiThread(new SessionExpiredRunnable(activity));
							}
						}
					}
				}
			}
			// Still thrown after scheduling, so the caller sees the expiry as an error too.
			throw new JBException(error_code, error_msg, null);
		}
		return resp;
	}

	/**
	 * Adds keys to the caller's data object. Throws 1201 for an empty or unparseable reply, 1200
	 * with the cause for I/O failure, or checkResponse's exception.
	 */
	public static JSONObject post(String req, JSONObject data, String cmd, String deviceId, String token) throws JBException {
		HttpURLConnection conn = null;
		try {
			if (deviceId != null) {
				data.put("device_id", deviceId);
			}
			if (token != null) {
				data.put("token", token);
			}
			data.put("cmd", cmd);
			if (accountToken != null && accountToken.length() > 0) {
				data.put("account_token", accountToken);
			}
		} catch (JSONException e) {
			// Should not happen
		}
		data.toString();
		try {
			URL url = new URL(req);
			// A non-null proxy address routes the request through an HTTP proxy.
			if (ServerSettings.address != null) {
				Proxy proxy = new Proxy(Proxy.Type.HTTP, ServerSettings.address);
				conn = (HttpURLConnection) url.openConnection(proxy);
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}
			String userAgent = "Android " + Build.VERSION.RELEASE;
			// 120000 ms gives two minutes each for connecting and reading.
			conn.setConnectTimeout(120000);
			conn.setReadTimeout(120000); // milliseconds
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-type", "application/json");
			conn.setRequestProperty("Cache-Control", "no-cache");

			String langFull = Locale.getDefault().toString();
			// Turns a locale such as en_US into the tag en-US.
			String lang = langFull.replaceAll("_", "-");

			conn.setRequestProperty("User-Agent", userAgent);
			conn.setRequestProperty("app-bundle-identifier", appBundleId);
			conn.setRequestProperty("app-version", appVersion);
			conn.setRequestProperty("api-version", "1.7.2226");
			conn.setRequestProperty("Accept-Language", lang);
			conn.setDoInput(true);
			conn.setRequestProperty("Accept", "application/json");

			// write post request with params
			OutputStreamWriter out = new OutputStreamWriter(new BufferedOutputStream(conn.getOutputStream()), "UTF-8");
			out.write(data.toString());
			// The flush pushes the buffered body out before the reply is read.
			out.flush();

			// Send post request
			conn.connect();

			// get response data from server
			String resp = LicenseChecker.readStream(conn);
			if (resp == null || resp.isEmpty()) {
				AppLog.logErrorWithBody(req + "; " + withoutTokens(data), "invalid server response");
				throw new JBException(1201, "Internal error: invalid server response", null);
			}
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(resp);
			} catch (JSONException e) {
				AppLog.error(AppLog.formatMessage(req + "; " + withoutTokens(data), "cannot parse server response", resp));
				throw new JBException(1201, "Internal error: cannot parse server response", e);
			}

			// Disconnected before the check; the finally block disconnects again on every path.
			conn.disconnect();
			try {
				checkResponse(jsonObject);
			} catch (JBException e) {
				String.format("url: %s; Error: %s; Response: %s", req, e.getLocalizedMessage(), jsonObject.toString());
				AppLog.error(AppLog.formatMessage(req + "; " + withoutTokens(data), e.getLocalizedMessage(), jsonObject.toString()));
				throw e;
			}

			String.format("url: %s; %s: %s", req, cmd, jsonObject.toString());
			return jsonObject;
		} catch (IOException e) {
			String t = e.getLocalizedMessage();
			AppLog.logErrorWithBody(req + "; " + withoutTokens(data), "Cannot execute request: " + cmd + ": " + e.getLocalizedMessage());
			// The message is null here; only the cause carries the I/O detail.
			throw new JBException(1200, null, e);
		} finally {
			if (conn != null) { conn.disconnect(); }
		}
	}

	// Copies the request body without its tokens so that logs carry no credentials
	private static String withoutTokens(JSONObject data) {
		try {
			JSONObject copy = new JSONObject(data.toString());
			copy.remove("token");
			copy.remove("account_token");
			return copy.toString();
		} catch (JSONException e) {
			return "";
		}
	}

	public static String getMimeType(String url) {
		// Returned when the lookup yields nothing else or throws.
		String type = "image/jpeg";
		try {
			String extension = MimeTypeMap.getFileExtensionFromUrl(url);

			if (extension != null && extension.length() > 0) {
				MimeTypeMap mime = MimeTypeMap.getSingleton();
				type = mime.getMimeTypeFromExtension(extension);
			} else {
				// Used when no extension is found: "scan.PDF" gives "pdf" and application/pdf; any
				// other suffix keeps image/jpeg.
				String[] arr = url.split("\\.");
				String lastOne = arr[arr.length - 1].toLowerCase();
				if (lastOne.equals("pdf")) {
					type = "application/pdf";
				} else if (lastOne.equals("png")) {
					type = "image/png";
				}
			}
		} catch (Exception ignored) {
		}
		return type;
	}

	public static String baseUrl;
}
