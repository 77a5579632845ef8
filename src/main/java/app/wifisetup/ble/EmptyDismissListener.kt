/*
 * Negative-button handler with an empty body, for dialogs whose cancel needs no further action.
 */
package app.wifisetup.ble

import app.dialog.ActionDialog

class EmptyDismissListener : ActionDialog.NegativeActionListener {
    override fun onNegativeClick() {

    }
}
