/*
 * Formats the ADDED energy metric of the current status with the twoDecimalsAlt format, yielding
 * null when no status is available.
 */
package app.core

import app.box.cache.ChargerStatus
import app.device.add.NumberFormats
import app.device.add.TextFormatter

class SecondaryValueLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        return provider?.getStatus()?.let {
            NumberFormats.twoDecimalsAlt.format(it.getEnergy(ChargerStatus.EnergyMetric.ADDED))
        }
    }
}
