/*
 * Describes a unit system for display: a factor from meters to the shown distance unit, date and
 * time patterns, and a weight factor from pounds. The IMPERIAL and METRIC constants read their
 * labels from the app's resources when the class loads, so BaseApplication.instance must be set by
 * then. load picks one of them and records the context that getLengthUnit later uses for plural
 * unit names.
 */
package app.device.add;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;

import com.renlario.juicenetenterprise.R;

public class UnitSystem {
  public String shortName;
  public String longName;
  public Double conversionFactor;
  public String dateFormat;
  public String timeFormat;
  public Double weightFactor;

  public static Context appContext = null;

  public UnitSystem(String shortName, String longName, Double conversionFactor, String numberDecimalSeperator, String dateFormat, String timeFormat, String temperatureUnit, String weightUnit, Double weightFactor) {
    this.shortName = shortName;
    this.longName = longName;
    this.conversionFactor = conversionFactor;
    this.dateFormat = dateFormat;
    this.timeFormat = timeFormat;
    this.weightFactor = weightFactor;
  }

  public static final UnitSystem IMPERIAL = new UnitSystem(
          BaseApplication.instance.getResources().getString(R.string.mi_short),
          BaseApplication.instance.getResources().getString(R.string.mi),
          0.0006213711,
          ".",
          "MMM dd, yyyy",
          "hh:mm aa",
          "\u00B0F",
          BaseApplication.instance.getResources().getString(R.string.units_pounds_short),
          1.0);

  public static final UnitSystem METRIC = new UnitSystem(
          BaseApplication.instance.getResources().getString(R.string.km_short),
          BaseApplication.instance.getResources().getString(R.string.km),
          1.0 / 1000,
          ",",
          "dd MMM, yyyy",
          "HH:mm",
          "\u00B0C",
          BaseApplication.instance.getResources().getString(R.string.units_kgramm_short),
          0.453592);

  public static UnitSystem load(Context context) {
    UnitSystem.appContext = context;
    // A saved choice wins: true means METRIC and false means IMPERIAL. The default passed to
    // getBoolean is never used, because contains is checked first.
    Boolean b = null;

    // check if user specified a setting
    if(context.getSharedPreferences(UNITS_PREFERENCE, Context.MODE_PRIVATE).contains(UNITS_PREFERENCE_KEY))
      b = context.getSharedPreferences(UNITS_PREFERENCE, Context.MODE_PRIVATE).getBoolean(UNITS_PREFERENCE_KEY, true);

    if(b != null)
      return b ? UnitSystem.METRIC : UnitSystem.IMPERIAL;

    // fall back on hard-coded rules if no setting was found:
    // countries that use imperial units
    String countryCode = context.getResources().getConfiguration().locale.getCountry();
    // Without a saved choice the locale's country decides: "GB" gives IMPERIAL, while "DE" or an
    // empty country gives METRIC.
    if ("US".equals(countryCode)
    || "LR".equals(countryCode)
    || "MM".equals(countryCode)
    || "UK".equals(countryCode)
    || "GB".equals(countryCode)
    )
      return UnitSystem.IMPERIAL;
    else
      return UnitSystem.METRIC;
  }

  public static final String UNITS_PREFERENCE = "UNITS_PREFERENCE";
  public static final String UNITS_PREFERENCE_KEY = "UNITS_PREFERENCE_KEY";

  public String getLengthUnit(double distance) {
    // Before load has run, the label is always the miles string, whichever system this is.
    if(UnitSystem.appContext == null)
      return BaseApplication.instance.getString(R.string.mi);
    // Only the METRIC constant itself takes the metric plurals, checked by identity. The quantity
    // is truncated, so 1.9 selects the same plural form as 1.
    if(this==UnitSystem.METRIC)
      return UnitSystem.appContext.getResources().getQuantityString(R.plurals.metric_length_unit, (int) distance);
    else
      return UnitSystem.appContext.getResources().getQuantityString(R.plurals.imperial_length_unit, (int) distance);
  }

  public static void savePreference(Boolean value, Context context) {
    SharedPreferences sp = context.getSharedPreferences(UNITS_PREFERENCE, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    // True stores metric, matching how load reads it; a null value fails when unboxed.
    editor.putBoolean(UNITS_PREFERENCE_KEY, value);
    editor.apply();
  }

  public Integer scaleDouble(Double value) {
    // Converts and rounds half up: METRIC turns 2499 into 2.999, giving 2, and 2500 into 3.
    // IMPERIAL turns 16093 into about 10.0, giving 10.
    return (int)(this.conversionFactor * value + 0.5);
  }

  public Integer scaleInteger(Integer value) {
    return (int)(this.conversionFactor * value + 0.5);
  }
}
