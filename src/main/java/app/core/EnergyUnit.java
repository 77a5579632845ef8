/*
 * Lists the units that charge amounts are shown in, each with a label read from app resources and
 * a fraction digit count. Numbers are formatted for them through shared NumberFormat instances.
 * Labels are resolved when the enum class initializes, so BaseApplication.instance must be set
 * before any unit is touched.
 */
package app.core;

import com.renlario.juicenetenterprise.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

public enum EnergyUnit {

    MILES(BaseApplication.instance.getResources().getString(R.string.mi), 0),
    KWH(BaseApplication.instance.getResources().getString(R.string.kwh), 0),
    PCT(BaseApplication.instance.getResources().getString(R.string.energy_unit_percent), 0);


    /**
     * Cache slots exist for 0 and 1 fraction digits only; any other count builds a fresh formatter
     * on every call. A cached formatter keeps the default locale from the moment it was built.
     */
    private static NumberFormat[] formatter = new NumberFormat[] { null, null };

    private final int fractionDigits;
    private final String name;


    EnergyUnit(String name, int fractionDigits) {
        this.name = name;
        this.fractionDigits = fractionDigits;
    }

    private static NumberFormat getFormatter(int fractionDigits) {
        if(fractionDigits < formatter.length) {
            if (formatter[fractionDigits] != null) {
                return formatter[fractionDigits];
            }
        }

        NumberFormat formatter = NumberFormat.getNumberInstance();

        // HALF_EVEN rounds ties to the even neighbour: with 0 digits, 2.5 formats as 2 and 3.5 as
        // 4.
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);
        formatter.setMaximumFractionDigits(fractionDigits);
        formatter.setMinimumFractionDigits(0);
        formatter.setGroupingUsed(false);

        if(fractionDigits < EnergyUnit.formatter.length) {
            EnergyUnit.formatter[fractionDigits] = formatter;
        }

        return formatter;
    }


    public String displayName() {
        return name;
    }

    public String format(double value) {
        return getFormatter(fractionDigits).format(value);
    }

    public String format(double value, int maxFractionDigits) {
        return getFormatter(maxFractionDigits).format(value);
    }

    public String format(double value, int maxFractionDigits, int minFractionDigits) {
        NumberFormat formatter = getFormatter(maxFractionDigits);

        formatter.setMinimumFractionDigits(minFractionDigits);

        String result = formatter.format(value);

        // Restores the minimum because the formatter may be the shared cached one used by the
        // other format methods.
        formatter.setMinimumFractionDigits(0);

        return result;
    }
}
