/*
 * Builds shared NumberFormat instances once, in a static initializer, for fixed-fraction decimals,
 * whole grouped numbers and whole-dollar currency. The number formats follow the device's default
 * locale; only the currency format is pinned to en-US.
 */
package app.device.add;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormats
{
    /**
     * Indexed by the number of fraction digits; slot 2 stays null, so callers must use index 0 or
     * 1.
     */
    public static NumberFormat[] formatsByDigits = {
            null, null, null};

    public static NumberFormat twoDecimals;
    public static NumberFormat currencyWhole;
    public static NumberFormat twoDecimalsAlt;
    public static NumberFormat oneDecimal;
    public static NumberFormat wholeGrouped;
    public static NumberFormat defaultFormat;

    static
    {
        Locale usLocale = new Locale("en", "US");

        twoDecimals = NumberFormat.getNumberInstance();
        // Setting both bounds to 2 fixes the output width, so 3 becomes "3.00" in a locale that
        // uses a period.
        twoDecimals.setMinimumFractionDigits(2);
        twoDecimals.setMaximumFractionDigits(2);

        currencyWhole = NumberFormat.getCurrencyInstance(usLocale);
        // Drops cents, so 1234.4 formats as "$1,234".
        currencyWhole.setMaximumFractionDigits(0);

        twoDecimalsAlt = NumberFormat.getNumberInstance();
        twoDecimalsAlt.setMinimumFractionDigits(2);
        twoDecimalsAlt.setMaximumFractionDigits(2);

        oneDecimal = NumberFormat.getNumberInstance();
        oneDecimal.setMinimumFractionDigits(1);
        oneDecimal.setMaximumFractionDigits(1);

        wholeGrouped = NumberFormat.getNumberInstance();
        wholeGrouped.setMaximumFractionDigits(0);
        wholeGrouped.setGroupingUsed(true);

        // only the formats for 0 and 1 fraction digits are filled in
        for (int i = 0; i < 2; i++)
        {
            NumberFormat format = NumberFormat.getNumberInstance();
            format.setMinimumFractionDigits(i);
            format.setMaximumFractionDigits(i);
            formatsByDigits[i] = format;
        }

        // This is the same object as formatsByDigits[0], so changing one changes the other.
        defaultFormat = formatsByDigits[0];
    }
}
