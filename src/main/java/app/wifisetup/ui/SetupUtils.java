/*
 * Static helpers for the setup screens. Instrument data is kept as JSON files in an "instrument"
 * folder under the app cache, read and written through getCacheDirectory, and sent to the Graph
 * API. A single events logger is shared through eventsLogger. The class also formats resource ids,
 * hashes files and app signatures, wraps a retry loop, and does small float arithmetic. Every
 * cache helper needs the Facebook SDK to be initialized; when the folder cannot be made, reads
 * return null, writes do nothing and deletes return false.
 */
package app.wifisetup.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.util.Base64;

import app.common.text.support.Helpers;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.Retries;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SetupUtils {

    /**
     * Written only by getEventsLogger, under the class lock.
     */
    public static AppEventsLogger eventsLogger;

    /**
     * Creates the shared events logger lazily under the class lock. A null context falls back to
     * FacebookSdk.getApplicationContext(). If that is also null, the method returns null, even
     * when a logger already exists.
     */
    public synchronized static AppEventsLogger getEventsLogger(
            Context context) {
        if (context
                == null) {
            Validate.sdkInitialized();
            context = FacebookSdk.getApplicationContext();
        }
        if (context == null) {
            return null;
        }
        // Created once; later calls with a different context still get the logger built from the
        // first context.
        if (eventsLogger
                == null) {
            Validate.sdkInitialized();
            eventsLogger = AppEventsLogger.newLogger(context, FacebookSdk
                    .getApplicationId());
        }
        return eventsLogger;
    }

    /**
     * Alternates characters, starting with first. The length of first must equal that of second or
     * be one more; otherwise this throws IllegalArgumentException. Example: "ace" and "bd" give
     * "abcde", and "ab" and "cd" give "acbd".
     */
    public static String interleave(
            String first,
            String second) {
        if (first.length() - second.length() < 0 || first.length() - second
                .length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder stringBuilder = new StringBuilder(first.length() + second
                .length());
        for (int i = 0; i < first.length(); ++i) {
            stringBuilder.append(first
                    .charAt(i));
            // When first is one longer, the last step has no partner in second and appends only
            // first's character.
            if (second
                    .length() <= i) continue;
            stringBuilder.append(second
                    .charAt(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns <cache dir>/instrument, creating it when missing, or null when mkdirs fails. The
     * cache directory comes from FacebookSdk, so the SDK is checked first.
     */
    public static File getCacheDirectory() {
        Validate.sdkInitialized();
        File file = FacebookSdk.getApplicationContext().getCacheDir();
        if ((file = new File(file, "instrument")).exists()) {
            return file;
        }
        if (file.mkdirs()) {
            return file;
        }
        return null
                ;
    }

    public static float minValue(
            float a,
            float b) {
        if (a > b) {
            return b;
        }
        return a;
    }

    /**
     * Rounds up by shifting f into the positive range, letting the int cast truncate, and shifting
     * back; an offset just under 16385 turns truncation into a ceiling. Example: 1.2 gives
     * (int)16386.2 - 16384 = 2, -1.5 gives (int)about 16383.5 - 16384 = -1, and 2.0 stays 2. This
     * holds only while the shifted sum stays positive, that is for f above about -16384.
     */
    public static int ceilToInt(
            float f) {
        return (int) (f + 16384.999999999996) - 16384;
    }

    /**
     * Floors with an offset of exactly 16384: 2.7 gives (int)16386.7 - 16384 = 2, and -1.5 gives
     * (int)16382.5 - 16384 = -2. This holds while f is at least -16384.
     */
    public static int floorToInt(
            float f) {
        return (int) ((double) f + 16384.0) - 16384;
    }

    public static float maxValue(
            float a,
            float b) {
        if (a < b) {
            return b;
        }
        return a;
    }



    /**
     * Streams the file in 1024-byte chunks into an MD5 digest and returns it as lowercase hex from
     * BigInteger. BigInteger drops leading zeros, so the result can be shorter than 32 characters.
     */
    public static final String md5Checksum(
            String filePath) throws IOException, NoSuchAlgorithmException {
        InputStream fis = new BufferedInputStream(new FileInputStream(new File(filePath)), 1024);
        String checksum;
        try {
            MessageDigest complete = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            // Starting at 0 makes the first pass skip update and go straight to the first read;
            // the loop ends when read returns -1.
            int result = 0;
            while (true) {
                if (!(result != -1)) break;
                if (result > 0) {
                    complete.update(buffer, 0, result);
                }
                result = fis.read(buffer);
            }
            checksum = new BigInteger(1, complete.digest()).toString(16);
        } catch (Throwable stackTraceable) {
            try {
                throw stackTraceable;
            } finally {
                try {
                    fis.close();
                } catch (Throwable throwableSuppressed) {
                    stackTraceable.addSuppressed(throwableSuppressed);
                }
            }
        }
        // Reached only on success, so the stream is closed exactly once.
        fis.close();
        return checksum;
    }

    /**
     * Hashes each signature of this package with SHA1, Base64-encodes each hash and joins them
     * with ':'. digest() resets the MessageDigest, so each entry covers one signature only. A
     * missing package or algorithm gives an empty string.
     */
    public static String getAppSignatures(
            Context context) {
        try {
            PackageManager packageManager;
            PackageInfo packageInfo = (packageManager = context.getPackageManager()).getPackageInfo(context
                    .getPackageName(), 64);
            StringBuilder builder = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            for (Signature signature : packageInfo.signatures) {
                digest.update(signature.toByteArray());
                builder
                        .append(Base64.encodeToString(digest
                                .digest(), 0));
                builder
                        .append(":");
            }
            // Drops the ':' after the last entry; with no signatures the builder is empty and
            // nothing is cut.
            int length = builder.length();
            if (length
                    > 0) {
                builder
                        .setLength(length - 1);
            }
            return builder
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        } catch (NoSuchAlgorithmException exception) {
            return "";
        }

    }

    /**
     * Joins "TransportRuntime." and the given string through Helpers.concat.
     */
    public static String tagName(
            String string) {
        return Helpers.concat("TransportRuntime.", string);
    }

    /**
     * Reads the named file from the instrument folder and parses it as a JSON object. A null
     * folder or name returns null. Any read or parse failure also returns null, and when bl is
     * true the file is deleted so the broken entry is not read again.
     */
    public static JSONObject readJsonCache(
            String string,
            boolean bl) {
        File cacheDirectory = getCacheDirectory();
        if (cacheDirectory != null && string != null) {
            File cacheFile = new File(cacheDirectory, string);
            try {
                String content = Utility.readStreamToString(
                        new FileInputStream(cacheFile));
                return new JSONObject(content);
            } catch (Exception exception) {
                if (bl) {
                    deleteCacheFile(string);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Calls function at most n times, or once if n < 1. After each call the strategy gives the
     * next input (for a redirect: its URL with the previous body and key), and null stops. The
     * last response is returned, and it can still carry a redirect when the limit is reached.
     * Example: n=3 with two redirects makes three calls.
     */
    public static <TInput, TResult, TException extends Throwable>
    TResult followRedirects(
            int n,
            TInput input,
            Function<TInput, TResult, TException> function,
            RetryStrategy<TInput, TResult> strategy) throws TException {
        return Retries.retry(n, input, function, strategy);
    }

    /**
     * Sends the whole array as one string value under the given key, to the path
     * "<app id>/instruments". An empty array or a failed put sends nothing.
     */
    public static void sendInstruments(
            String key,
            JSONArray jSONArray,
            GraphRequest.Callback callback) {
        if (jSONArray.length() == 0) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(key, jSONArray
                    .toString());
        } catch (JSONException jSONException) {
            return;
        }
        Validate.sdkInitialized();
        String path = String.format("%s/instruments", FacebookSdk
                .getApplicationId());
        // Sent with a null access token and run asynchronously; callback receives the response.
        GraphRequest.newPostRequest(null, path, jSONObject, callback).executeAsync();
    }

    /**
     * Replaces the named file in the instrument folder with content encoded in the platform
     * default charset. A null folder, name or content writes nothing, and write errors are
     * swallowed, so callers get no sign of failure.
     */
    public static void writeCacheFile(
            String name,
            String content) {
        File cacheDirectory = getCacheDirectory();
        if (cacheDirectory != null && name != null && content != null) {
            File file = new File(cacheDirectory, name);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(content.getBytes());
            } catch (Exception exception) {
            }
        }
    }

    public static String getResourceName(
            Resources resources,
            int n) {
        if (resources
                == null) {
            return Helpers.appendNumber(n, Helpers.startBuilder("#"));
        }
        String packageName = "";
        String separator;
        if ((n >>> 24 & 0xff) != 127) {
            packageName = resources.getResourcePackageName(n);
            separator = ":";
        } else {
            separator = "";
        }
        String typeName = resources.getResourceTypeName(n);
        String entryName = resources.getResourceEntryName(n);
        // The capacity is the exact final length: "@", package, separator, type, "/" and entry.
        StringBuilder stringBuilder = new StringBuilder(1 + packageName.length() + separator
                .length() + typeName
                .length() + 1 + entryName
                .length());
        Helpers.appendAll(stringBuilder, "@", packageName, separator, typeName);
        return Helpers.appendPair(stringBuilder, "/", entryName);
    }

    /**
     * Returns File.delete's result, or false when the folder or name is null; readJsonCache uses
     * it to drop unreadable entries.
     */
    public static boolean deleteCacheFile(
            String string) {
        File cacheDirectory = getCacheDirectory();
        if (cacheDirectory != null && string != null) {
            File file = new File(cacheDirectory, string);
            return file.delete();
        }
        return false;
    }

    public static void logFormatted(
            String tag,
            String pattern,
            Object arg) {
        tagName(tag);
        String.format(pattern, arg);
    }

}
