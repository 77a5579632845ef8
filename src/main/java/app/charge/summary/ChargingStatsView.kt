/*
 * Writes live charging readings into five text views. Numbers are formatted with the device's
 * default locale, and the state name and voltage are shown verbatim.
 */
package app.charge.summary

import android.view.View
import android.widget.TextView
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R
import java.util.Locale

class ChargingStatsView(view: View) : SummaryView {
    /** charging state representation  */
    private val stateValue: TextView by lazyFindView(view, R.id.charging_state_value)

    /** amps during charging representation  */
    private val currentValue: TextView by lazyFindView(view, R.id.charging_current_value)

    /** volts during charging representation  */
    private val voltageValue: TextView by lazyFindView(view, R.id.charging_voltage_value)

    /** watts during charging representation  */
    private val powerValue: TextView by lazyFindView(view, R.id.charging_power_value)

    /** charging frequency representation  */
    private val frequencyValue: TextView by lazyFindView(view, R.id.charging_frequency_value)

    /**
     * Two decimals: 7.2 becomes "7.20", or "7,20" in locales that use a decimal comma.
     */
    override fun setPower(power: Double) {
        powerValue.text = String.format(Locale.getDefault(), "%.2f", power)
    }

    /**
     * Shown as given, with no formatting or units added.
     */
    override fun setVoltage(voltage: String) {
        voltageValue.text = voltage
    }

    /**
     * One decimal: 32.04 is shown as "32.0".
     */
    override fun setCurrent(current: Double) {
        currentValue.text = String.format(Locale.getDefault(), "%.1f", current)
    }

    /**
     * The parameter is named progress, but it fills the frequency field with two decimals, so 60.0
     * becomes "60.00".
     */
    override fun setFrequency(progress: Double) {
        frequencyValue.text = String.format(Locale.getDefault(), "%.2f", progress)
    }

    override fun setStatusName(stateName: String) {
        stateValue.text = stateName
    }
}
