/*
 * Static helpers with no state between calls: emptiness and JSON-object checks on strings, reading
 * a UTF-8 file from a hidden folder on external storage, and writing a map of strings into named
 * private SharedPreferences.
 */
package lib.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.json.JSONObject;

/**
 * String, preference and system file helpers of the secure configuration store.
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Only text that parses as a JSON object counts; a JSON array or bare value makes the
	 * constructor throw, so it returns false, as it does for null or empty text.
	 */
	public static boolean isJsonString(String str) {
		if (isEmpty(str)) {
			return false;
		}
		try {
			new JSONObject(str);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Reads the system file kept under .SystemConfig on external storage; null when it cannot be
	 * read.
	 */
	public static String readSystemFile(String fileName) {
		if (!isExternalStorageMounted()) {
			return null;
		}
		File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + fileName);
		if (!file.isFile()) {
			return null;
		}
		try (FileInputStream in = new FileInputStream(file)) {
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			// read() may return fewer bytes than asked, so this loops until the buffer is full or
			// the stream ends early, and only the bytes actually read are decoded.
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return new String(data, 0, read, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static void putSharedPrefs(Context context, String spName, Map<String, String> data) {
		SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}
}
