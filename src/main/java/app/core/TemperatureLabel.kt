/*
 * Shows the temperature as a whole number, in Fahrenheit unless the saved unit system is metric,
 * or a not-available string when temperature is null.
 */
package app.core

import android.content.Context
import app.device.add.TextFormatter
import app.device.add.UnitSystem
import com.renlario.juicenetenterprise.R

class TemperatureLabel(val provider: StatusProvider?, val context: Context) : TextFormatter {
    override fun format(label: String): CharSequence? {
        return provider?.getStatus()?.let {
            it.temperature?.let {
                var temp = it
                val unit = UnitSystem.load(context.applicationContext)
                // For example 25 becomes 25*9/5+32 = 77; toInt truncates, so 21 gives 69.8 and
                // shows 69.
                if(unit != UnitSystem.METRIC) {
                    // Celsius to Fahrenheit
                    temp = (it * 9.0f / 5.0f + 32.0f).toInt()
                }
                temp.toString()
            } ?: BaseApplication.getInstance().getString(R.string.not_available)
        }
    }
}
