package app.core

import app.device.add.TextFormatter

/*
 * Formats the current connection state for viewing.
 */
class ConnectionStateLabel(val provider: StatusProvider?) : TextFormatter {
    override fun format(label: String): CharSequence? {
        // The label argument is ignored; a null provider or status gives null.
        return provider?.getStatus()?.let { it.state.displayName() }
    }
}
