/*
 * Runs a background thread that polls a remote JSON file for minimum and target app versions.
 * About once a day it also hashes a remote licence text into a terms-version number. Results land
 * in volatile fields and are posted as messages to a main-looper Handler, which passes them to
 * every VersionListener. PrefsStore is one listener: it persists the values to SharedPreferences,
 * and the constructor reloads them from there. The constructor starts the thread; stop ends the
 * loop.
 */
package app.api.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

public class LicenseChecker {
	public final Handler handler;
	public volatile int minVersion = -1;
	public volatile int targetVersion = -1;
	public volatile boolean tosChecked = false;
	public volatile long tosVersion = 0;
	public final ArrayList<VersionListener> listeners = new ArrayList<>();

	public final Object lock = new Object();
	public volatile boolean running = false;
	public Thread thread;

	public static int threadCounter = 1;

	/**
	 * Values are loaded from preferences before start(), so the first poll compares against the
	 * last stored versions. remove-then-add keeps prefsStore registered only once.
	 */
	public LicenseChecker(Context context) {
		prefsStore = new PrefsStore(context);
		listeners.remove(prefsStore);
		listeners.add(prefsStore);

		minVersion = prefsStore.prefs.getInt("min_version", -1);
		targetVersion = prefsStore.prefs.getInt("tar_version", -1);
		tosVersion = prefsStore.prefs.getLong("tos_version", 0);

		handler = new Handler(context.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				onMessage(msg);
			}
		};
		start();
	}

	private void onMessage(Message message) {
		switch (message.what) {
			case MSG_TOS_LEVEL: {
				final long date = (long) message.obj;
				Long.toHexString(date);
				tosChecked = true;
				for (VersionListener listener : listeners) {
					// A zero value means no terms version was obtained. PrefsStore then skips
					// saving, leaving any stored version intact.
					listener.onTosChanged(date != 0, date);
				}
				break;
			}

			case MSG_SERVICE_LEVEL: {
				final int min = minVersion;
				final int target = targetVersion;
				for (VersionListener listener : listeners) {
					listener.onVersionChanged(min, target);
				}
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Reads the whole response body as UTF-8 in 4096-char chunks until read returns -1.
	 */
	static public String readStream(HttpURLConnection con) throws IOException {
		InputStream in = con.getInputStream();
		StringBuilder response = new StringBuilder();
		char[] buffer = new char[4096];
		InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		while (true) {
			int rsz = reader.read(buffer, 0, buffer.length);
			if (rsz < 0)
				break;
			response.append(buffer, 0, rsz);
		}
		return response.toString();
	}

	/**
	 * Returns 0 when the download or digest fails. Otherwise it XORs the two 8-byte halves of the
	 * MD5 digest. A result of 0 is mapped to 1, so 0 only ever signals failure. tos_date is saved
	 * only on success.
	 */
	public final long fetchLicenseKey() {
		HttpURLConnection connection = null;
		long xorDate = 0;
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			connection = (HttpURLConnection) new URL("https://dashboard.company.example/Home/Licence").openConnection();
			connection.setConnectTimeout(20 * 1000);
			connection.setReadTimeout(180 * 1000);

			InputStream in = connection.getInputStream();
			int rsz;
			byte[] buffer = new byte[2048];
			while ((rsz = in.read(buffer)) > 0) {
				md.update(buffer, 0, rsz);
			}
			// folds the MD5 of the licence text into a non-zero version value
			ByteBuffer bb = ByteBuffer.wrap(md.digest());
			xorDate = bb.getLong();
			xorDate ^= bb.getLong();
			if (xorDate == 0) {
				xorDate = 1;
			}
			prefsStore.saveTosDate();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return xorDate;
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
		// The thread waits 200 ms and then fetches the terms version only if none was stored. It
		// always posts the current value, which may be 0, so tosChecked is set.
		thread = new Thread("JBNetwork-" + threadCounter++) {
			@Override
			public void run() {
				try {
					Thread.sleep(200L);
				} catch (InterruptedException ignore) {}
				if (tosVersion == 0) {
					tosVersion = fetchLicenseKey();
				}
				handler.sendMessage(handler.obtainMessage(MSG_TOS_LEVEL, tosVersion));

				while (running) {
					HttpURLConnection connection = null;

					try {
						connection = (HttpURLConnection) new URL("https://updates.example/jbox/version.json").openConnection();
						final String jsonResponse = readStream(connection);
						final JSONObject json = new JSONObject(jsonResponse);
						final boolean versionChanged;
						final int newMinVersion = json.optInt("minVersion", 0);
						final int newTargetVersion = json.optInt("targetVersion", 0);
						versionChanged = (minVersion != newMinVersion || targetVersion != newTargetVersion);
						minVersion = newMinVersion;
						targetVersion = newTargetVersion;

						if (versionChanged) {
							handler.sendEmptyMessage(MSG_SERVICE_LEVEL);
						}
					} catch (Exception e) {
						// Negative versions mark the fetch as failed. This selects the short retry
						// delay below. Listeners are not notified of this reset.
						minVersion = -1;
						targetVersion = -1;
						e.printStackTrace();
					} finally {
						if (connection != null) {
							connection.disconnect();
						}
					}

					final long date = prefsStore.prefs.getLong("tos_date", 0);
					// Rechecks the terms when no check time is stored or 86400000 ms (one day) has
					// passed. tos_date is written afterwards even if the fetch returned 0, so the
					// next attempt waits another day.
					if (date == 0 || date + 86400000L < System.currentTimeMillis()) {
						final long newTosVersion = fetchLicenseKey();
						if (newTosVersion != 0 && newTosVersion != tosVersion) {
							tosVersion = newTosVersion;
							handler.sendMessage(handler.obtainMessage(MSG_TOS_LEVEL, newTosVersion));
						}

						SharedPreferences.Editor edit = prefsStore.prefs.edit();
						edit.putLong("tos_date", System.currentTimeMillis());
						edit.apply();
					}

					try {
						// After a failed version fetch the thread retries in 60000 ms (one
						// minute), otherwise in 43200000 ms (12 hours). A missing key yields 0,
						// not a negative value, so it takes the long delay.
						final boolean requireFetchVersion = (minVersion < 0 || targetVersion < 0);
						final long delay = requireFetchVersion
								? 60000L
								: 43200000L;
						synchronized (lock) {
							lock.wait(delay);
						}
					} catch (InterruptedException ignore) {}
				}
			}
		};
		thread.start();
	}

	/**
	 * notifyAll wakes the timed wait at once, so the loop sees running false and exits. A later
	 * start() creates a new thread.
	 */
	public void stop() {
		if (!running) {
			return;
		}
		running = false;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public static class PrefsStore implements VersionListener {
		public final SharedPreferences prefs;

		public PrefsStore(Context context1) {
			prefs = context1.getSharedPreferences("jbinfo", Context.MODE_PRIVATE);
		}

		public void saveTosDate() {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("tos_date", System.currentTimeMillis());
			edit.apply();
		}

		@Override
		public void onVersionChanged(int min, int tar) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("min_version", min);
			edit.putInt("tar_version", tar);
			edit.apply();
		}

		@Override
		public void onTosChanged(boolean changed, long newTos) {
			if (!changed) {
				return;
			}
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("tos_version", newTos);
			edit.apply();
		}
	}

	private static final int MSG_SERVICE_LEVEL = 1001;
	private static final int MSG_TOS_LEVEL = 1003;
	public final PrefsStore prefsStore;

	public interface VersionListener {
		void onVersionChanged(int min, int tar);

		void onTosChanged(boolean changed, long newTos);
	}

}
