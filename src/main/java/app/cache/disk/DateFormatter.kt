/*
 * Formats clock times, dates and millisecond durations for display, and tests HH:mm start and end
 * strings against midnight and whole-day bounds. Dates use a fixed "d MMM yyyy" pattern in the
 * default locale plus the device time format from the Context, and the unit and not-available text
 * come from string resources. Parse failures and nulls are caught and printed, so each method
 * returns its default value rather than throwing.
 */
package app.cache.disk

import android.content.Context
import com.renlario.juicenetenterprise.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

open class DateFormatter(val mContext: Context) {
    private val datePattern: String = "d MMM yyyy"
    private val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
    private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(mContext)

    /**
     * Seconds since midnight divided by 3600, e.g. 14:30:36 gives (50400 + 1800 + 36) / 3600 =
     * 14.51.
     */
    fun toDecimalHours(calendar: Calendar): Double {
        return (calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND)) / 3600.0
    }

    /**
     * Reprints two 24-hour strings in the device time format, joined by " / "; a null or
     * unparseable input leaves the result empty.
     */
    fun formatTimeRange(startTime: String?, endTime: String?): String {
        val sdf = SimpleDateFormat("HH:mm")
        var timeRange = ""

        try {
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)

            timeRange = String.format(
                "%s / %s",
                timeFormat.format(startDate),
                timeFormat.format(endDate)
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return timeRange
    }

    fun formatDateTime(date: Date?): String {
        val formattedDate =
            if (date != null) {
                "${dateFormat.format(date)}, ${timeFormat.format(date)}"
            } else {
                mContext.getString(R.string.not_available)
            }

        return formattedDate
    }

    /**
     * Returns false only when both inputs parse to midnight; any other pair, and any null or
     * unparseable input, returns true.
     */
    fun isNotAllDay(startTime: String?, endTime: String?): Boolean {
        var isAllDay = true
        val sdf = SimpleDateFormat("HH:mm")

        try {
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)

            // HH:mm parsing reads only the leading 00:00 and ignores the trailing seconds, so this
            // value is midnight.
            val allTime = sdf.parse("00:00:00")

            if (startDate!!.compareTo(allTime) == 0 && endDate!!.compareTo(allTime) == 0) {
                isAllDay = false
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return isAllDay
    }

    /**
     * With allDay false, any two parseable times match; with allDay true, only "00:00" to "23:59"
     * matches, so "00:00" to "23:30" gives false. Null or unparseable input always gives false.
     */
    fun matchesAllDayRange(allDay: Boolean, startTime: String?, endTime: String?): Boolean {
        var matchesAllDayRange = false

        var sdf = SimpleDateFormat("HH:mm")
        try {
            var startDate = sdf.parse(startTime)
            var endDate = sdf.parse(endTime)

            var startOfDay = sdf.parse("00:00:00")
            var endOfDay = sdf.parse("23:59:00")

            if (allDay) {
                // Both the start and the end have to span the whole day
                matchesAllDayRange =
                    startOfDay!!.compareTo(startDate) == 0 && endOfDay!!.compareTo(endDate) == 0
            } else {
                matchesAllDayRange = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return matchesAllDayRange
    }

    /**
     * E.g. 90,061,500 ms splits into 1 day, 1 hour, 1 minute and 1.5 s, and prints as 1 day, 1
     * hour and 2 minutes with the short unit resources.
     */
    fun formatDuration(duration: Long): String {
        var durationString = "N/A"

        // A negative input gives "N/A", while zero gives an empty string because every unit is
        // zero.
        if (duration < 0) return durationString

        val days = TimeUnit.MILLISECONDS.toDays(duration)
        val daysInMilli = TimeUnit.DAYS.toMillis(days)
        val durationWithoutDays = duration - daysInMilli

        val hours = TimeUnit.MILLISECONDS.toHours(durationWithoutDays)
        val hoursInMilli = TimeUnit.HOURS.toMillis(hours)
        val durationWithoutHours = durationWithoutDays - hoursInMilli

        var minutes = TimeUnit.MILLISECONDS.toMinutes(durationWithoutHours)
        val minutesInMilli = TimeUnit.MINUTES.toMillis(minutes)
        val durationWithoutMinutes = durationWithoutHours - minutesInMilli

        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationWithoutMinutes)

        durationString = ""

        if (days != 0L) {
            durationString += "$days${mContext.getString(R.string.short_days)}"
        }

        if (hours != 0L) {
            durationString += " $hours${mContext.getString(R.string.short_hours)}"
        }

        // Leftover seconds round the minutes up, so 59 s shows as one minute and seconds are never
        // printed.
        if (seconds > 0) {
            minutes++
        }

        if (minutes != 0L) {
            durationString += " $minutes${mContext.getString(R.string.short_minutes)}"
        }

        return durationString
    }
}
