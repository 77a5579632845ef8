/*
 * The password step for joining a Wi-Fi network over BLE. A non-blank password is sent with the
 * network's SSID through bleHelper while an indeterminate progress dialog is shown. Success closes
 * the screen and reports the password as accepted, while failure only hides the progress and shows
 * the password layout again. The rejected path makes no connection and reports the password as not
 * accepted. bleHelper must be assigned before a password is confirmed.
 */
package app.wifisetup.ble

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import app.wifisetup.handlers.WlanPasswordFragment
import com.renlario.juicenetenterprise.R

class WlanPasswordDialog : WlanPasswordFragment() {

    private var progressDialog: ProgressDialog? = null

    lateinit var bleHelper: BleWifiConnector

    override fun onPasswordValidated(password: String) {
        if (!validatePassword(password)) return
        progressDialog = ProgressDialog(activity, R.style.AlertDialogTheme).apply {
            setMessage(getString(R.string.please_wait))
        }

        progressDialog?.isIndeterminate = true

        if (progressDialog?.isShowing != true) progressDialog?.show()


        bleHelper.connectWlan(wlanModel.ssid,
                {
                    progressDialog?.dismiss()
                    activity?.onBackPressed()
                    onCompleteListener.onPasswordEntered(password, true)
                },
                { error ->

                    progressDialog?.dismiss()

                    binding.wlanPassword.rootView.visibility = View.VISIBLE
                }, password)

    }

    override fun onPasswordRejected(password: String) {

        if (!validatePassword(password)) return

        progressDialog?.dismiss()

        activity?.onBackPressed()

        onCompleteListener.onPasswordEntered(password, false)
    }

    /**
     * A blank or whitespace-only password shows a toast and returns false, which stops both
     * callers before any other work.
     */
    fun validatePassword(password: String): Boolean {

        val isValid = password.isNotBlank()

        if (!isValid) Toast.makeText(activity, R.string.set_pass_enter_password, Toast.LENGTH_SHORT).show()

        return isValid

    }
}
