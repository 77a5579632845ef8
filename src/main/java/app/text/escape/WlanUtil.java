/*
 * Talks to the device over HTTP at its fixed hotspot address and sends it the settings of a chosen
 * Wi-Fi network. sendCommandInternal performs one request, either a GET with the command in the
 * path or a JSON POST. It turns the reply into its response string or a WLANSetupException.
 * setNveWithRetry builds the Wi-Fi command, hashing the password with pbkdf2Hex for security types
 * other than 0 and 1, and sends it through sendCommandInternal up to three times.
 */
package app.text.escape;

import android.os.SystemClock;

import app.api.v2.ServerSettings;
import app.core.BaseApplication;
import app.device.add.AppLog;

import com.renlario.drasatra.util.wlan.WLANSetupException;
import com.renlario.juicenetenterprise.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class WlanUtil {

    /**
     * Derives a 256-bit key with PBKDF2-HMAC-SHA1 over 4096 iterations from the salt's UTF-8 bytes
     * and returns it as lowercase hex. These are the parameters WPA uses to turn a passphrase and
     * SSID into its pre-shared key, and setNveWithRetry passes the SSID as the salt.
     */
    public static String pbkdf2Hex(String salt, String userPassword) {
        String output;

        byte[] saltBytes = salt.getBytes(Charset.forName("UTF-8"));
        byte[] bytes;
        try {
            char[] password = userPassword.toCharArray();
            PBEKeySpec spec = new PBEKeySpec(password, saltBytes, 4096, 256);
            SecretKeyFactory skf = SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA1");
            bytes = skf.generateSecret(spec).getEncoded();
        } catch (Exception e) {
            e.printStackTrace();
            return userPassword;
        }


        if (bytes == null) {
            output = "";
        } else {
            StringBuffer hex = new StringBuffer(bytes.length * 2);

            final String HEX_DIGITS = "0123456789ABCDEF";
            for (int index = 0; index < bytes.length; index++) {
                int aByte = bytes[index];
                // Java bytes are signed, so -3 becomes 253. Then 253 / 16 = 15 gives F and 253 %
                // 16 = 13 gives D, so the byte is written as FD and later as fd. A 32-byte key
                // yields 64 characters.
                if (aByte < 0) {
                    aByte += 256;
                }
                hex.append(HEX_DIGITS.charAt((aByte / 16) & 0x0F));
                hex.append(HEX_DIGITS.charAt(aByte % 16 & 0x0F));
            }

            output = hex.toString();
        }

        return output.toLowerCase();
    }

    /**
     * Same as sendCommandInternal with request logging switched on.
     */
    public static String sendCommand ( String command, Boolean useJson, int timeout ) throws WLANSetupException {
        return sendCommandInternal( command, useJson, timeout, true );
    }

    public static String getCantConnectMessage() {
        return BaseApplication.instance.getString(R.string.cant_connect_to_device);
    }

    public static String getInternalErrorMessage() {
        return BaseApplication.instance.getString(R.string.internal_error_wlan_util);
    }

    /**
     * Returns the response field of the device's JSON reply. It throws the can't-connect text for
     * connection and most I/O failures, and the reply's own text when its code is rejected. A
     * missing response field throws the internal-error text, and a status other than 200 throws
     * the raw body.
     */
    public static String sendCommandInternal ( String command, Boolean useJson, int timeout, boolean log ) throws WLANSetupException {
        String urlString;
        String data = null;
        // JSON mode posts to the bare command path and carries the command in the body; otherwise
        // the command text is appended to the path as it is.
        if ( useJson ) urlString = _magicIp + "/command/";
        else urlString = _magicIp + "/command/" + command;

        // commands sent without logging may carry credentials, keep them out of the error logs
        String loggedCommand = log ? command : "[hidden]";

        long time = 0;
        int responseCode = 0;
        HttpURLConnection conn = null;
        try {
            URL url = new URL ( urlString );
            if ( ServerSettings.address != null ) {
                final java.net.Proxy proxy = new java.net.Proxy( Proxy.Type.HTTP, ServerSettings.address );
                conn = (HttpURLConnection) url.openConnection(proxy);
            } else {
                conn = (HttpURLConnection) url.openConnection ();
            }
        } catch ( Exception e ) {
            AppLog.logErrorResponse( loggedCommand, e.getMessage()!=null && !e.getMessage().isEmpty()?e.getMessage():getCantConnectMessage() );
            throw new WLANSetupException( getCantConnectMessage() );
        }
        try {
            // One timeout, in milliseconds, bounds both connecting and each read; setNveWithRetry
            // uses 3500.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);

            time = SystemClock.elapsedRealtime();

            if ( useJson ) {
                conn.setRequestMethod ( "POST" );
                conn.setRequestProperty("Content-type", "application/json");
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("Accept", "application/json" );
                conn.setDoInput(true);

                JSONObject postdata = new JSONObject();
                postdata.put("flags", 0);
                postdata.put("command", command );
                String hh = postdata.toString();
                if ( log ) AppLog.logRequest(postdata.toString(), useJson);

                OutputStreamWriter wr= new OutputStreamWriter( new BufferedOutputStream( conn.getOutputStream() ), "UTF-8" );
                wr.write( postdata.toString() );
                wr.flush();

            } else {
                urlString = conn.getURL().toString();
                if ( log ) AppLog.logRequest(command, useJson);

                conn.setDoOutput(false);
                conn.setRequestMethod ( "GET" );
                conn.setRequestProperty("Accept", "application/json" );
            }

            conn.connect ();

            // For a status of 400 or more, reading the input stream below throws IOException, and
            // the status kept here decides how that is handled.
            responseCode = conn.getResponseCode ();

            BufferedReader reader = new BufferedReader ( new InputStreamReader ( conn.getInputStream () ) );
            StringBuilder buf = new StringBuilder ();
            String line = null;
            while ( ( line = reader.readLine () ) != null ) {
                buf.append ( line );
            }
            reader.close();
            data = buf.toString();

            if ( data == null || data.isEmpty() ) {
                AppLog.logErrorWithBody( loggedCommand, getInternalErrorMessage() );
                throw new WLANSetupException( getInternalErrorMessage() );
            }

        } catch (IOException e) {
            // A failure with any status but 200 is reported as can't-connect. After a 200 status
            // the failure is only logged, and an empty string is returned.
            if ( responseCode != 200 ) {
                AppLog.logErrorResponse( loggedCommand, e.getMessage()!=null && !e.getMessage().isEmpty()?e.getMessage():getCantConnectMessage() );
                throw new WLANSetupException( getCantConnectMessage() );
            } else {
                AppLog.logErrorResponse( loggedCommand, e.getMessage()!=null && !e.getMessage().isEmpty()?e.getMessage():getCantConnectMessage() );
                return "";
            }
        } catch (Exception e) {
            AppLog.logErrorResponse( loggedCommand, e.getMessage()!=null && !e.getMessage().isEmpty()?e.getMessage():getCantConnectMessage() );
            throw new WLANSetupException( getCantConnectMessage() );
        } finally {
            if ( conn != null ) conn.disconnect ();
        }

        AppLog.logResponse(data);

        String result = null;
        try {
            JSONObject reader = new JSONObject(data );
            // A reply without a code counts as -101 and is accepted. For example,
            // {"code":5,"response":"Command failed"} throws with that text, which setNveWithRetry
            // turns into its command-failed message.
            Integer code = reader.optInt("code", -101);
            // A missing response field throws JSONException, which leaves result null, so the
            // internal-error exception below is raised.
            result = reader.getString( "response" );
            // only -101 (no code), 0, 10 and 11 are accepted
            if( code != -101 && code != 0 && code != 10 && code != 11 ) {
                    if ( result == null ) result = BaseApplication.instance.getString(R.string.wlan_util_cant_execute);
                    throw new WLANSetupException( result );
            }

        } catch ( JSONException e ) {
            e.printStackTrace();
        }

        if ( result == null ) {
            throw new WLANSetupException( getInternalErrorMessage() );
        }

        // Reached only when the read did not fail, as with a 201 status; the raw body then becomes
        // the message.
        if ( responseCode != 200 ) {
            throw new WLANSetupException( data );
        }

        return result;
    }

    final private static String _magicIp = "http://10.10.10.1";

    /**
     * Case-insensitive position of the name in the list: "" gives 0, "wep" gives 1, "WPA2-AES"
     * gives 4, and an unknown name gives -1.
     */
    public static Integer indexOfSecurity(String enc) {
        List<String> x = new ArrayList<String>(Arrays.asList("","WEP".toLowerCase(),"WPA-AES".toLowerCase(),"WPA-TKIP".toLowerCase(),"WPA2-AES".toLowerCase(),"WPA2-Mixed".toLowerCase(),"WPA2-TKIP".toLowerCase()));
        return x.indexOf(enc.toLowerCase());
    }

    /**
     * num is the attempt number, starting at 0. Attempts 0, 1 and 2 are sent, so a fourth call
     * throws the wrong-credential message. A reply counts only if it contains Success. A rejection
     * whose text contains Command failed ends the retries at once.
     */
    public static String setNveWithRetry(WifiNetwork selectedPlug, String password, int num) throws WLANSetupException {
        if(num > 0) { //if this is a retry attempt, check hotspot connection
            try {
                WlanManager wlanManager = WlanManager.instance;
                // If no WlanManager exists the check is skipped: the generic exception is only
                // printed, and the retry goes ahead.
                if(wlanManager == null) throw new  Exception();
                if(!wlanManager.isOnJuiceNetwork() ) throw new WLANSetupException( BaseApplication.instance.getString(R.string.wlan_util_lost_connection) );
            } catch (WLANSetupException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Checked after the hotspot test, so on a fourth call a lost connection is reported
        // instead of wrong credentials.
        if(num >= 3) throw new WLANSetupException( BaseApplication.instance.getString(R.string.wlan_util_wrong_credential) );

        String retString;
        try {
            // Security 0 sends only SSID, BSSID and channel. Security 1 sends the password as
            // typed. Any other value sends the PBKDF2 hex of the password, salted with the SSID.
            if (selectedPlug.security == 0) {
                retString = sendCommandInternal(String.format("nve wifi \"%s\" %s %d", selectedPlug.ssid, selectedPlug.bssid, selectedPlug.channel), true, 3500, false);
            } else if (selectedPlug.security == 1) {
                retString = sendCommandInternal(String.format("nve wifi \"%s\" %s %d %d %s", selectedPlug.ssid, selectedPlug.bssid, selectedPlug.channel, selectedPlug.security, password), true, 3500, false);
            } else {
                retString = sendCommandInternal(String.format("nve wifi \"%s\" %s %d %d %s", selectedPlug.ssid, selectedPlug.bssid, selectedPlug.channel, selectedPlug.security, pbkdf2Hex(selectedPlug.ssid, password)), true, 3500, false);
            }
        } catch (WLANSetupException e) {
            if (e.getLocalizedMessage().contains("Command failed"))
                throw new WLANSetupException( BaseApplication.instance.getString(R.string.command_failed) );

            return setNveWithRetry(selectedPlug, password, num + 1);
        }

        // A reply without Success counts as a failed attempt and is retried the same way as an
        // exception.
        if(!retString.contains("Success"))
            retString = setNveWithRetry(selectedPlug, password, num + 1);

        return retString;
    }

}
