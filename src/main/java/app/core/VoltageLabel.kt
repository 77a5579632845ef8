/*
 * Shows the status frequency divided by 100 with two decimals, e.g. 5000 becomes "50.00", or a
 * not-available string when frequency is null.
 */
package app.core

import app.device.add.TextFormatter
import com.renlario.juicenetenterprise.R
import java.text.DecimalFormat

class VoltageLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        return provider?.getStatus()?.let {
            it.frequency?.let {
                DecimalFormat("###.00").format(it / 100.0f)
            } ?: BaseApplication.getInstance().getString(R.string.not_available)
        }
    }
}
