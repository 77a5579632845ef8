/*
 * Receives the password and whether it was accepted (true) or rejected (false).
 */
package app.wifisetup.ble

interface OnPasswordEnteredListener {

    fun onPasswordEntered(password: String, statusSuccess: Boolean)
}
