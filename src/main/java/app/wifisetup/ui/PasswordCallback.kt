/*
 * Callback contract that delivers a chosen, possibly null, password together with an optional
 * Activity.
 */
package app.wifisetup.ui

import android.app.Activity

interface PasswordCallback {
    fun onPasswordSelected(activity: Activity?, password: String?)
}
