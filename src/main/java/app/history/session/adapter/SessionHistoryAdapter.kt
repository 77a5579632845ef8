/*
 * Lists charging history as session rows and week-separator rows in one ListView. getItemViewType
 * and getViewTypeCount let the list recycle each kind separately, and getView either rebinds a
 * session holder or fills a separator title. HistoryTimeItem is a non-chargeable TimedItem that
 * marks where a separator goes.
 */
package app.history.session.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.history.session2.ChargingSession
import app.history.session2.TimedItem
import app.history.session3.SessionItemViewHolder
import app.util.getEndOfWeek
import app.util.truncateToDay
import com.renlario.juicenetenterprise.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SessionHistoryAdapter(context: Context, private val items: List<TimedItem>) : ArrayAdapter<TimedItem>(context, -1, items) {

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val item = getItem(position)
        var view = convertView
        // Only chargeable ChargingSession items get a session row; every other item, including
        // HistoryTimeItem, is drawn as a week separator.
        if (item!!.isChargeable && item is ChargingSession) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.session_history_list_item, viewGroup, false)
                view!!.tag = SessionItemViewHolder(view, item)
            } else {
                // A recycled session row keeps its holder in the tag, so rebinding it avoids
                // inflating the layout again.
                val sessionItemViewHolder = view.tag as SessionItemViewHolder
                sessionItemViewHolder.bind(item)
            }
        } else {
            // A recycled view without section_date_text is a session row, so a separator layout is
            // inflated in its place.
            if (view == null || view.findViewById<View?>(R.id.section_date_text) == null) {
                view = LayoutInflater.from(context).inflate(R.layout.session_history_list_section, viewGroup, false)
            }
            val timeTextView = view!!.findViewById<TextView>(R.id.section_date_text)
            val text = context.getString(R.string.history_separator_title)
            val cal = Calendar.getInstance()
            cal.time = Date(item.timestamp)
            // Moves the calendar back to the locale's first day of that week. For example, with
            // Monday first, a Wednesday the 10th becomes Monday the 8th.
            cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)

            val weekStart = Calendar.getInstance()
            // Only the day of month is read from weekStart, so the time of day does not affect the
            // title.
            weekStart.time = cal.time.truncateToDay()

            val dateStr = SimpleDateFormat("d MMM y", Locale.getDefault()).format(Date(item.timestamp).getEndOfWeek())

            // The resource's two placeholders receive the week's first day number and the
            // formatted end-of-week date.
            timeTextView.text = String.format(text, weekStart[Calendar.DAY_OF_MONTH].toString(), dateStr)
        }
        return view!!
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    // 0 for session rows, 1 for week section headers
    override fun getItemViewType(position: Int): Int {
        // This reads only isChargeable, while getView also requires a ChargingSession before it
        // draws a session row.
        return if (!items[position].isChargeable) 1 else 0
    }

    /**
     * Wraps a date as a separator marker. getTimestamp throws if the date is null.
     */
    class HistoryTimeItem constructor(val date: Date?) : TimedItem, Serializable {
        override fun getTimestamp(): Long {
            return date!!.time
        }

        override fun equals(other: Any?): Boolean {
            // Equal to any TimedItem with the same millisecond timestamp. A null date is equal
            // only to the same instance.
            return if (this === other) true else other is TimedItem &&
                    date != null &&
                    date == Date(other.timestamp)
        }

        override fun isChargeable(): Boolean {
            return false
        }
    }
}
