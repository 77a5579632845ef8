/*
 * Fills one charging session row with the start time or a plugged label, the cost with its
 * currency symbol, the energy in kWh and the duration. The text views are found in itemView
 * through lazyFindView. The constructor binds the given session at once, and bind can be called
 * again to show another session in the same row.
 */
package app.history.session3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.cache.disk.DateFormatter
import app.enterprise.common.formatNumberCeiling
import app.obriza.news.list.NewsFragmentUtils
import app.history.session2.ChargingSession
import app.util.formatDouble
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R

class SessionItemViewHolder(
        val itemView: View,
        item: ChargingSession
) {
    private val sessionStart: TextView by lazyFindView(itemView, R.id.session_start)
    private val sessionCost: TextView by lazyFindView(itemView, R.id.session_cost)
    val costIcon: AppCompatTextView by lazyFindView(itemView, R.id.cost_icon)
    private val sessionDuration: TextView by lazyFindView(itemView, R.id.session_duration)
    private val sessionEnergy: TextView by lazyFindView(itemView, R.id.session_energy)
    /**
     * One DateFormatter per holder, built from the item view's context, formats both the start
     * time and the duration.
     */
    val formatter: DateFormatter = DateFormatter(itemView.context)

    init {
        bind(item)
    }

    fun bind(item: ChargingSession) {
        with(item) {
            // completed must not be null here, because the !! throws. A session that is still
            // plugged shows a fixed label instead of its start time.
            if (completed!!) {
                sessionStart.setText(R.string.still_plugged_text)
            } else {
                sessionStart.text = formatter.formatDateTime(startTime)
            }

            val cost = this.cost
            // A missing or zero cost hides both the amount and the icon. INVISIBLE keeps their
            // space, so the row layout does not shift.
            if (cost == null || cost == 0.0) {
                costText.visibility = View.INVISIBLE
                costIcon.visibility = View.INVISIBLE
            } else {
                costText.visibility = View.VISIBLE
                costIcon.visibility = View.VISIBLE
                // The symbol is looked up from the price's currency code; with no price, null is
                // passed.
                costIcon.text = NewsFragmentUtils.getCurrencySymbol(price?.code)
                costText.text = cost.formatNumberCeiling(2)
            }

            // Energy goes through formatDouble(4) and is followed by a space and the localized kWh
            // unit string.
            sessionEnergy.text = "${energy?.formatDouble(4)} ${itemView.resources.getString(R.string.kwh)}"
            try {
                // duration is multiplied by 1000 before formatting, so a value of 90 is passed
                // as 90000. If formatting throws IllegalArgumentException, the duration text is
                // cleared.
                sessionDuration.text = formatter.formatDuration(duration * 1000)
            } catch (e: IllegalArgumentException) {
                e.stackTrace
                sessionDuration.text = ""
            }
        }
    }

    /**
     * costText is a read-only alias of sessionCost, so the visibility and text changes in bind act
     * on the session_cost view.
     */
    val costText: TextView
        get() = sessionCost

}
