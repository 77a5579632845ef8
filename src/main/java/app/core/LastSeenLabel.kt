/*
 * Shows the charging current in the oneDecimal format, or "---" while the charger is disconnected;
 * null when no provider or status exists.
 */
package app.core

import app.box.cache.ChargerStatus
import app.device.add.NumberFormats
import app.device.add.TextFormatter

class LastSeenLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        var text: String? = null
        provider?.getStatus()?.apply {
            text = if(state == ChargerStatus.ChargeState.DISCONNECT) {
                "---"
            } else {
                NumberFormats.oneDecimal.format(current)
            }
        }
        return text
    }
}
