package app.schedule.tou;

import app.core.BaseApplication2;
import app.core.BaseApplication;

import com.renlario.juicenetenterprise.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {

    public interface TimeSeekCallback {}
    public interface TimeSetCallback {}

    public static DateFormat timeFormat;
    public static Calendar calendar;

    /**
     * Return the string representation of the provided time, formatted according to the specific
     * conventions for schedule elements
     * @param unixTime In seconds
     * @param now In seconds
     * @return The formatted text
     */
    public static String formatScheduleTime(long unixTime, long now) {
        // 0 means no target time and maps to the smart-charging label. Any time at or before now
        // reads as ASAP.
        if (unixTime == 0) {
            return BaseApplication2.instance.getString(R.string.segmented_control_id_smart_charging_text);
        } else if (unixTime <= now) {
            return BaseApplication2.instance.getString(R.string.asap);
        }

        long delta = unixTime - now;
        // Beyond 172800 s (48 h) only a dash is shown. Under 60 s, under 120 s and under 300 s
        // each have their own text; the last rounds to minutes, e.g. 200 s gives 3.
        if (delta > 2 * 24 * 60 * 60) {
            // more than 2 days in the future
            return "-";
        } else if (delta < 60) {
            // less than 1 min away
            return BaseApplication2.instance.getString(R.string.schedule_within_a_min);
        } else if (delta < 2 * 60) {
            // less than 2 mins away
            return BaseApplication2.instance.getString(R.string.schedule_in_two_min);
        } else if (delta < 5 * 60) {
            // less than 5 mins away; say "N mins from now" instead
            return String.format(Locale.getDefault(), BaseApplication2.instance.getString(R.string.schedule_format_in_minutes), Math.round(delta / 60.0f));
        } else {
            // otherwise just show the time
            if (calendar == null) {
                calendar = Calendar.getInstance();
                // Day numbers and the formatted time both use UTC, so the day suffix counts UTC
                // days, not local ones.
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            // The static calendar and format are shared and overwritten on every call.
            calendar.setTimeInMillis(now * 1000L);
            int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
            int daysInCurrentYear = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            calendar.setTimeInMillis(unixTime * 1000L);
            int targetDay = calendar.get(Calendar.DAY_OF_YEAR);
            if (timeFormat == null) {
                timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
                timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            }

            String s = timeFormat.format(new Date(unixTime * 1000L));
            // Difference of day-of-year values, e.g. 23:00 to 01:00 next day gives 1 and the
            // tomorrow text, and 2 gives "+2". Across New Year the length of the current year is
            // added back to the difference.
            int diff = targetDay - currentDay;
            if (diff < 0) {
                diff += daysInCurrentYear;
            }
            if (diff < 1) {
                return s;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(s);

            // add some days difference suffix
            if (diff > 1) {
                sb.append("+").append(diff);
            } else {
                // just one day
                sb.append(BaseApplication2.instance.getString(R.string.schedule_tomorrow));
            }

            return sb.toString();
        }
    }
}
