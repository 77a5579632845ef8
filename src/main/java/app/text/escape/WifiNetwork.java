/*
 * Holds one Wi-Fi network as listed by the device. parseAll finds each entry in a multi-line reply
 * with parsePattern, and parse turns each match into a WifiNetwork. The eight-argument constructor
 * then derives the strength bucket and the security index. getDecodedSsid turns the hex segments
 * of the stored SSID back into UTF-8 text.
 */
package app.text.escape;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiNetwork implements Serializable {

    /**
     * MULTILINE makes any line anchors in the pattern apply to each line of a multi-line reply.
     */
    public static final Pattern parsePattern = Pattern.compile(
            "", Pattern.MULTILINE);

    /**
     * -1 means unknown. The four-argument constructor leaves it at -1 and leaves capabilities
     * null, so isSecured returns true for such networks.
     */
    public int security = -1;

    public String ssid;

    public Integer channel;

    public String bssid;

    public Integer signalLevel;

    public String capabilities;

    public SignalStrength strength;

    public WifiNetwork (
            String ssid,
            Integer channel,
            String bssid,
            Integer signalLevel,
            String capabilities,
            Float noiseLevel,
            Integer flags,
            String capabilitiesReadable) {

        this.ssid = ssid;
        this.channel = channel;
        this.bssid = bssid;
        this.signalLevel = signalLevel;
        this.capabilities = capabilities;

        // signalLevel must be set before this call, and a null level would throw when unboxed.
        this.updateStrength();

        this.security = WlanUtil.indexOfSecurity(capabilities);
    }

    /**
     * Only ssid and signal level are kept here. With channel and bssid null, equals compares two
     * such networks by ssid alone.
     */
    public WifiNetwork(Integer channel, Integer rssi, String bssid, String ssid) {
       this.ssid = ssid;
       this.channel = null;
       this.bssid = null;
       this.signalLevel = rssi;
       this.updateStrength();
    }

    /**
     * The pattern must have at least nine groups: 1 is the channel, 2 the signal, 3 the BSSID, 5
     * the noise, 6 the capabilities, 7 the readable capabilities, 8 the flags and 9 the SSID.
     * find() accepts a match anywhere in the text. No match throws a plain Exception, and a
     * non-numeric group throws NumberFormatException.
     */
    public static WifiNetwork parse(String string) throws Exception {
        Matcher matcher = parsePattern.matcher(string);
        boolean result = matcher.find();
        if(result) {
            int channel = Integer.parseInt(matcher.group(1));
            String bssid = matcher.group(3);

            int signalLevel = Integer.parseInt(matcher.group(2));
            String capabilities = matcher.group(6);

            float noiseLevel = Float.parseFloat(matcher.group(5));
            int flags =  Integer.parseInt(matcher.group(8));

            String capabilitiesReadable = matcher.group(7);
            String ssid = doubleBackslashes(matcher.group(9));

            return new WifiNetwork(
                    ssid,
                    channel,
                    bssid,
                    signalLevel,
                    capabilities,
                    noiseLevel,
                    flags,
                    capabilitiesReadable);
        } else  {
            throw new Exception();
        }
    }

    public static ArrayList<WifiNetwork> parseAll(String string) {
        Matcher matcher = parsePattern.matcher(string);
        ArrayList<WifiNetwork> result = new ArrayList<WifiNetwork>();
        while(matcher.find()){
            try {
                // Each match's text is parsed again on its own, and entries that fail are dropped
                // silently. A reply with no valid entries gives an empty list, which
                // fetchWlanListWithRetry treats as a failure.
                WifiNetwork wifiNetwork = WifiNetwork.parse(matcher.group());
                result.add(wifiNetwork);
            }catch(Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Doubles the backslashes in the first pattern match, replaces every occurrence of that match
     * in value, and recurses on the result. For example, a match x\y becomes x\\y. In the
     * replaceAll call, the regex \\ matches one backslash and the replacement \\\\ writes two.
     */
    public static String doubleBackslashes(String value) {
        Pattern pattern = Pattern.compile("");
        Matcher m = pattern.matcher(value);
        if(m.find()){
            String groupValue = m.group();
            String doubledGroup = groupValue.replace(groupValue, groupValue.replaceAll("\\\\", "\\\\\\\\"));
            return doubleBackslashes(value.replace(groupValue, doubledGroup));
        } else  {
            return value;
        }
    }

    /**
     * Takes the first match, strips it with the four replaceAll calls, and reads the rest as pairs
     * of hex digits, so it needs an even digit count. For example, 4869 becomes the bytes 0x48 and
     * 0x69, which decode as "Hi". The decoded UTF-8 text replaces that match, and the method
     * recurses until nothing matches.
     */
    public final String decodeHexSegments(String value) throws UnsupportedEncodingException {
        Pattern pattern = Pattern.compile("");
        Matcher m = pattern.matcher(value);
        if(m.find()){
            String groupValue = m.group();
            groupValue = groupValue.replaceAll("", "");
            groupValue = groupValue.replaceAll("", "");
            groupValue = groupValue.replaceAll("", "");
            groupValue = groupValue.replaceAll("", "");

            int len = groupValue.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(groupValue.charAt(i), 16) << 4)
                        + Character.digit(groupValue.charAt(i+1), 16));
            }

            String segment = new String(data, "utf-8");
            value = m.replaceFirst(segment);

            return decodeHexSegments(value);
        } else  {
            return value;
        }
    }

    public String getDecodedSsid() {
        try {
            return this.decodeHexSegments(this.ssid);
        } catch (UnsupportedEncodingException ignored) {
            // If the UTF-8 charset is unavailable, the raw SSID is returned unchanged.
            return this.ssid;
        }
    }

    public Boolean isSecured() {
        // When the security index is unknown but capabilities are present, anything other than
        // "open" (compared case-insensitively) counts as secured. Otherwise, any index other than
        // 0 counts as secured.
        if(this.security == -1 && this.capabilities != null) {
            return !this.capabilities.toLowerCase().equals("open");
        }
        return this.security != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WifiNetwork)) {
            return false;
        }
        WifiNetwork c = (WifiNetwork) o;
        // Networks are equal when ssid, channel and bssid all match. Otherwise the result falls
        // back to Object identity, which was already ruled out above. A null ssid on this object
        // throws.
        return this.ssid.equals(c.ssid) &&
                Objects.equals(this.channel, c.channel) &&
                Objects.equals(this.bssid, c.bssid) ? true : super.equals(o);
    }

    public final void updateStrength() {
        // Levels above -55 are STRONG, -79 to -55 are NORMAL, and -80 or lower are LOW. For
        // example, -55 gives NORMAL and -80 gives LOW.
        if (this.signalLevel > -55) {
            this.strength = SignalStrength.STRONG;
        } else if (this.signalLevel > -80) {
            this.strength = SignalStrength.NORMAL;
        } else  {
            this.strength = SignalStrength.LOW;
        }
    }

    @Override
    public String toString() {
        // Returns the stored SSID without decoding; getDecodedSsid gives the readable form.
        return this.ssid;
    }
}
