/*
 * Formats the status power with the twoDecimalsAlt format; returns null when provider or status is
 * missing.
 */
package app.core

import app.device.add.NumberFormats
import app.device.add.TextFormatter

class FrequencyLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        return provider?.getStatus()?.let {
            NumberFormats.twoDecimalsAlt.format(it.power)
        }
    }
}
