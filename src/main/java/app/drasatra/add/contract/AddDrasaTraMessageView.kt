package app.drasatra.add.contract

/**
 * Defines how messages will be displayed in the view when information needs to be communicated.
 */

interface AddDrasaTraMessageView {
    fun showTitle(title: String)
    fun showSuccess()
    fun showError(message: String)
    fun showMessage(message: String)
    fun showWarning(message: String)

    fun setEnabled(enabled: Boolean)
    fun clearInput()

    fun showDialog()
}
