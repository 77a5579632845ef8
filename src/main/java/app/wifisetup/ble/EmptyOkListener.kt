/*
 * Positive-button handler with an empty body, for acknowledgement dialogs whose OK needs nothing
 * more.
 */
package app.wifisetup.ble

import app.dialog.ActionDialog

class EmptyOkListener : ActionDialog.PositiveActionListener {
    override fun onPositiveClick() {

    }
}
