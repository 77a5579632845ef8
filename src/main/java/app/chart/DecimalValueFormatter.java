/*
 * Y-axis labels with one mandatory and one optional decimal: 3 shows as 3.0 and 2.456 as 2.46.
 */
package app.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public final class DecimalValueFormatter implements YAxisValueFormatter {
  public static final DecimalValueFormatter INSTANCE = new DecimalValueFormatter();

  @Override
  public final String getFormattedValue(float value, YAxis chartComponent) {
    return new DecimalFormat("0.0#").format(value);
  }
}
