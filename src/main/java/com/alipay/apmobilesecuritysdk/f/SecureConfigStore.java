package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import lib.common.util.StringUtil;

import app.security.crypto.core.codec.cipher.util.CryptoUtil;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * This is an util to securely store configuration.
 */
public class SecureConfigStore {


	/**
	 * Read the securely stored information from the share preference file
	 * 
	 * @param context
	 * @param spName
	 *            name of the share preference file
	 * @param key
	 *            key of the information to get
	 * @return the information read
	 */
	public static String readFromPrefs(Context context, String spName, String key) {
		// Every failure, including a failed decrypt, ends in null, so callers cannot tell a
		// missing entry from one that could not be read.
		try {
			if (null == context || StringUtil.isEmpty(spName) || StringUtil.isEmpty(key)) {
				return null;
			}

			SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
			// A missing key defaults to the empty string and is returned as null, the same as a
			// stored empty value.
			String encryptedOriData = sp.getString(key, "");
			if (StringUtil.isEmpty(encryptedOriData)) {
				return null;
			}

			// Must use the same CryptoUtil key as the writer, or stored values will not decrypt.
			return CryptoUtil.decrypt(CryptoUtil.getKey(), encryptedOriData);
		} catch (Throwable e) {
		}

		return null;
	}

	/**
	 * Read the securely stored information from the system file
	 * 
	 * @param fileName
	 *            name of the system file
	 * @param key
	 *            key of the information to get
	 * @return the information read
	 */
	public static synchronized String readFromSystemFile(String fileName, String key) {

		// Static synchronized, so this and the file-based writer share the class lock and do not
		// interleave.
		try {
			if (StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key)) {
				return null;
			}

			String spJsonStr = StringUtil.readSystemFile(fileName);
			if (StringUtil.isEmpty(spJsonStr)) {
				return null;
			}

			JSONObject jsonSp = new JSONObject(spJsonStr);
			// JSONObject.getString throws when the key is absent, which the catch below turns into
			// null.
			String encryptedOriData = jsonSp.getString(key);
			if (StringUtil.isEmpty(encryptedOriData)) {
				return null;
			}

			return CryptoUtil.decrypt(CryptoUtil.getKey(), encryptedOriData);
		} catch (Throwable e) {
		}

		return null;
	}

	/**
	 * Save information to the share preference file in a secure way
	 * 
	 * @param context
	 * @param spName
	 *            name of the share preference file
	 * @param key
	 *            key of the information
	 * @param data
	 *            information to save
	 */
	public static void saveToPrefs(Context context, String spName, String key, String data) {
		try {
			if (StringUtil.isEmpty(spName) || StringUtil.isEmpty(key) || null == context) {
				return;
			}

			String encryptedData = CryptoUtil.encrypt(CryptoUtil.getKey(), data);
			HashMap<String, String> spDataMap = new HashMap<String, String>();
			spDataMap.put(key, encryptedData);

			StringUtil.putSharedPrefs(context, spName, spDataMap);

			return;
		} catch (Throwable e) {
		}
	}

	/**
	 * Build the encrypted configuration for the given key, then clear the
	 * system property and delete the system file on external storage
	 * 
	 * @param fileName
	 *            name of the system file
	 * @param key
	 *            key of the information
	 * @param data
	 *            information to encrypt
	 */
	public static synchronized void clearSystemFile(String fileName, String key, String data) {

		try {
			if (StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key)) {
				return;
			}

			// Unreadable or non-JSON content starts from an empty object, so earlier entries are
			// dropped.
			String oldJsonStr = StringUtil.readSystemFile(fileName);
			JSONObject oldJsonObj = new JSONObject();
			if (StringUtil.isJsonString(oldJsonStr)) {
				try {
					oldJsonObj = new JSONObject(oldJsonStr);
				} catch (Exception e) {
				}
			}

			String encryptedData = CryptoUtil.encrypt(CryptoUtil.getKey(), data);
			oldJsonObj.put(key, encryptedData);

			oldJsonObj.toString();

			try {
				// fileName is non-empty here, which System.clearProperty requires; a
				// SecurityException is swallowed.
				System.clearProperty(fileName);
			} catch (Throwable e) {
			}

			if (StringUtil.isExternalStorageMounted()) {
				String relativePath = ".SystemConfig" + File.separator + fileName;
				try {
					if (StringUtil.isExternalStorageMounted()) {
						File file = new File(Environment.getExternalStorageDirectory(), relativePath);
						if (file.exists() && file.isFile()) {
							file.delete();
						}
					}
				} catch (Exception e) {
				}
			}

			return;
		} catch (Throwable e) {
		}
	}
}
