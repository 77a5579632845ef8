/*
 * Shows a unit's pricing in one text view. A session price becomes three lines: the per-kWh total,
 * the per-connection energy charge and the hourly rate. Each line has the currency symbol in front
 * and its amount formatted by formatNumberCeiling with 2 digits. With no price, the screen shows a
 * free-rate string instead.
 */
package app.rate

import android.view.View
import android.widget.TextView

import app.charger.Price
import app.enterprise.common.formatNumberCeiling
import app.obriza.news.list.NewsFragmentUtils.getCurrencySymbol as currencySymbol
import app.ui.base2.BaseScreenFragment

import com.renlario.juicenetenterprise.R

abstract class RateDisplay: BaseScreenFragment() {

    /**
     * Each of the three lines, the last one included, ends with a newline, so the text ends with a
     * trailing line break.
     */
    open fun showSessionInfo(rateTariff: Price) {
        val symbol = currencySymbol(rateTariff.symbol)
        val rateInfo = StringBuilder(symbol)
                .append(rateTariff.total.formatNumberCeiling(2))
                .append(" ")
                .append(getString(R.string.per_kwh_text))
                .append("\n")
                .append(symbol)
                .append(rateTariff.energy.formatNumberCeiling(2))
                .append(" ")
                .append(getString(R.string.per_connection_text))
                .append("\n")
                .append(symbol)
                .append(rateTariff.rate.formatNumberCeiling(2))
                .append(" ")
                .append(getString(R.string.per_hour_text))
                .append("\n")
                .toString()
        showText(rateInfo)
    }

    open fun showCountdown() {
        showText(getString(R.string.free_rate_text))
    }

    /**
     * requireView throws if the fragment's view has not been created yet, so call this only after
     * the view exists. The text view is made visible every time.
     */
    fun showText(text: String) {
        val rateTextView: TextView = requireView().findViewById<TextView>(R.id.rate_value)
        rateTextView.visibility = View.VISIBLE
        rateTextView.text = text
    }
}
