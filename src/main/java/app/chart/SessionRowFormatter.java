/*
 * Strategies that fill one row of a history list, and its four column headers, for a chosen
 * metric: charging time, cost, energy or carbon. Each subclass decides which ChargeSession field
 * goes into which cell view, so a method name such as bindStartTime does not always match what it
 * writes. Timestamps are printed in GMT through one date format per instance. A missing value is
 * shown as a tilde.
 */
package app.chart;

import android.widget.TextView;

import app.box.cache.ChargeSession;

import com.renlario.drasatra.grid_tab.RecentPage;
import com.renlario.juicenetenterprise.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class SessionRowFormatter {
  /**
   * getDateFormat creates this on first use. SimpleDateFormat is not thread-safe, so a formatter
   * instance should be used from a single thread.
   */
  public SimpleDateFormat dateFormat;

  public SimpleDateFormat getDateFormat() {
    if (dateFormat == null) {
      // Puts the date and the 12-hour time on two lines of the cell; callers still upper-case the
      // output.
      dateFormat = new SimpleDateFormat("MM/dd/yyyy\nhh:mm aa");
      // Formatting in GMT means the device's time zone never shifts the printed time.
      dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    return dateFormat;
  }

  public abstract void bindPrimaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session);

  public abstract void bindSecondaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session);

  /**
   * Each subclass sets all four header texts so they match the values it binds.
   */
  public abstract void setHeaders(TextView firstColumn, TextView secondColumn, TextView thirdColumn, TextView fourthColumn);

  public abstract void bindStartTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session);

  public abstract void bindEndTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session);


  /**
   * Row showing charging duration, plug-in and plug-out times, and energy. Here bindSecondaryValue
   * writes the start date, and bindStartTime writes the energy.
   */
  public static class TimeFormatter extends SessionRowFormatter {

    @Override
    public void bindPrimaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      // charging time is kept in seconds, shown as hours:minutes
      TimeUnit unit = TimeUnit.SECONDS;
      // Example: 5,430 seconds gives 1 hour; the remaining 1,830 seconds give 30 minutes, shown as
      // 01:30, and leftover seconds are dropped.
      long hours = unit.toHours(session.duration);
      long minutes = unit.toMinutes(session.duration - TimeUnit.HOURS.toSeconds(hours));
      // %02d pads but never caps, so 100 hours shows as 100:00.
      cellViewHolder.durationView.setText(String.format("%02d:%02d", hours, minutes));
    }

    @Override
    public void bindSecondaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      cellViewHolder.startDateView.setText(getDateFormat().format(session.timeStart).toUpperCase());
    }

    @Override
    public void setHeaders(TextView firstColumn, TextView secondColumn,
        TextView thirdColumn, TextView fourthColumn) {
      thirdColumn.setText(R.string.plug_in_text);
      secondColumn.setText(R.string.plug_out_text);
      firstColumn.setText(R.string.charging_time);
      fourthColumn.setText(R.string.energy_column_value);
    }

    @Override
    public void bindStartTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      holder.energyView.setText(session.energyKwh());
    }
    @Override
    public void bindEndTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      // A null end time means the car is still connected, so the still-plugged text is shown
      // instead.
      if (session.timeEnd != null) {
        holder.stopDateView.setText(
            getDateFormat().format(session.timeEnd).toUpperCase());
      } else {
        holder.stopDateView.setText(R.string.still_plugged);
      }
    }

  }

  /**
   * Same row as TimeFormatter, except the last column shows electricity cost in place of energy.
   */
  public static class CostFormatter extends TimeFormatter {

    @Override
    public void bindStartTime(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      String cost = "~";
      // The tilde remains unless the session has a non-empty currency symbol.
      if (Double.valueOf(session.electricityCost) != null && !session.currencySymbol().isEmpty()) {
        // ###.## drops trailing zeros and rounds half-even to two places: 12.5 prints as 12.5 and
        // 3.456 as 3.46, followed by a space and the symbol.
        DecimalFormat format = new DecimalFormat("###.##");
        cost = String.format("%s %s",
            format.format(session.electricityCost), session.currencySymbol());
      }
      cellViewHolder.energyView.setText(cost);
    }

    @Override
    public void setHeaders(TextView firstColumn, TextView secondColumn,
        TextView thirdColumn, TextView fourthColumn) {
      thirdColumn.setText(R.string.plug_in_text);
      secondColumn.setText(R.string.plug_out_text);
      firstColumn.setText(R.string.charging_time);
      fourthColumn.setText(R.string.session_cost_text);
    }
  }

  /**
   * Row showing energy in the primary cell, the points count in the energy view, and the point
   * creation and juice times.
   */
  public static class EnergyFormatter extends SessionRowFormatter {

    @Override
    public void bindPrimaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      cellViewHolder.durationView.setText(session.energyKwh());
    }

    @Override
    public void bindSecondaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      // A null points value shows as a tilde.
      cellViewHolder.energyView.setText(session.juicePoints != null ? Integer.toString(session.juicePoints.intValue()) : "~");
    }

    @Override
    public void setHeaders(TextView firstColumn, TextView secondColumn,
        TextView thirdColumn, TextView fourthColumn) {
      thirdColumn.setText(R.string.transaction_time_text);
      secondColumn.setText(R.string.juice_time_text);
      firstColumn.setText(R.string.energy_column_value);
      fourthColumn.setText(R.string.juice_points_column_value);
    }

    @Override
    public void bindStartTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      // Fallback order: the points creation time if set; otherwise the session start if the
      // session has an id; otherwise the still-plugged text.
      if (session.jpCreationTime == null) {
        if (session.sessionId == null) {
          holder.startDateView.setText(R.string.still_plugged);
        } else {
          holder.startDateView.setText(getDateFormat().format(session.timeStart).toUpperCase());
        }
      } else {
        holder.startDateView.setText(
            getDateFormat().format(session.jpCreationTime).toUpperCase());
      }
    }

    @Override
    public void bindEndTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      // The session supplies this text already formatted.
      holder.stopDateView.setText(session.juiceTimeText());
    }

  }

  /**
   * Row showing carbon impact and savings with Double.toString, so very small values appear in
   * exponent form, such as 1.0E-4; a null shows a tilde. Times use the same fallback as
   * EnergyFormatter.
   */
  public static class CarbonFormatter extends SessionRowFormatter {

    @Override
    public void bindPrimaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      cellViewHolder.durationView.setText(
          session.carbonImpact != null ? Double.toString(session.carbonImpact) : "~");
    }

    @Override
    public void bindSecondaryValue(RecentPage.HistoryAdapter.CellViewHolder cellViewHolder, ChargeSession session) {
      cellViewHolder.energyView.setText(
          session.carbonSavings != null ? Double.toString(session.carbonSavings) : "~");
    }

    @Override
    public void setHeaders(TextView firstColumn, TextView secondColumn,
                           TextView thirdColumn, TextView fourthColumn) {
      thirdColumn.setText(R.string.transaction_time_text);
      secondColumn.setText(R.string.juice_time_text);
      firstColumn.setText(R.string.carbon_impact);
      fourthColumn.setText(R.string.carbon_savings);
    }

    @Override
    public void bindStartTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      if (session.jpCreationTime == null) {
        if (session.sessionId == null) {
          holder.startDateView.setText(R.string.still_plugged);
        } else {
          holder.startDateView.setText(getDateFormat().format(session.timeStart).toUpperCase());
        }
      } else {
        holder.startDateView.setText(
            getDateFormat().format(session.jpCreationTime).toUpperCase());
      }
    }

    @Override
    public void bindEndTime(RecentPage.HistoryAdapter.CellViewHolder holder, ChargeSession session) {
      holder.stopDateView.setText(session.juiceTimeText());
    }

  }
}
