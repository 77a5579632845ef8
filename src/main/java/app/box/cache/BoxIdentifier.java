/*
 * Turns a device serial into a BoxType using the two-digit code at digits 23 and 24, with a fixed
 * "3737" prefix check for EMULATOR. isDrasaTraModel35 combines both lookups.
 */
package app.box.cache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoxIdentifier {

    /**
     * Matches only all-digit strings of at least 24 digits; group 1 holds the 23rd and 24th
     * digits, e.g. 22 zeros followed by "26" yields "26".
     */
    public static final Pattern SERIAL_PATTERN = Pattern.compile("\\d{22}(\\d{2})\\d*");

    public static BoxType getBoxType(String serial) {
        if (serial.startsWith("3737")) return BoxType.EMULATOR;
        String boxTypeCode = BoxIdentifier.extractBoxCode(serial);
        // Serials that fail the pattern and codes missing from the switch, such as "35", fall
        // through to JUICE_BOX.
        if (boxTypeCode != null) {
            switch (boxTypeCode) {
                case "02":
                    return BoxType.CLIPPER_CREEK;
                case "06":
                    return BoxType.JUICE_PLUG;
                case "11":
                    return BoxType.JUICE_METER;
                case "26":
                    return BoxType.JUICE_BOX_EU;
                case "12":
                    return BoxType.AERO_VIRONMENT;
                case "18":
                    return BoxType.TESLA_BOX;
                case "01":
                case "04":
                case "08":
                case "10":
                case "24":
                case "27":
                case "99":
                    return BoxType.JUICE_BOX;
            }
        }
        // Return to default behavior
        return BoxType.JUICE_BOX;
    }

    public static String extractBoxCode(String serial) {
        Matcher m = SERIAL_PATTERN.matcher(serial);
        if (m.matches()) return m.group(1);
        return null;
    }

    /**
     * Code "35" reaches this check as JUICE_BOX through the fall-through; a serial starting "3737"
     * is EMULATOR and returns false.
     */
    public static boolean isDrasaTraModel35(String serial) {
        BoxType type = BoxIdentifier.getBoxType(serial);
        if (type != BoxType.JUICE_BOX) return false;
        String code = BoxIdentifier.extractBoxCode(serial);
        return "35".equals(code);
    }
}
