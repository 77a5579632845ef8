/*
 * Shows the status voltage as plain text, or null without status.
 */
package app.core

import app.device.add.TextFormatter

class CountLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        return provider?.getStatus()?.voltage?.toString()
    }
}
