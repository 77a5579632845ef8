/*
 * Implements the SignInView navigation shared by the sign-in screens and leaves the presenter type
 * and the social button RecyclerView to subclasses. Screens that lead into the app start their
 * activity and finish the current one. Help, password reset and account creation open on top of
 * it, so Back returns to sign-in.
 */
package app.signin.google

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.charger.ChargerSummary
import app.ui.base.BaseFragment
import app.util.setVisibleOrGone
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity
import com.renlario.juicenetenterprise.sign_in.create_account.CreateAccountActivity
import com.renlario.juicenetenterprise.sign_in.reset_password.ResetPasswordActivity

/**
 * Base of the sign-in and sign-up screens: the navigation their presenter asks for, and the list
 * of social sign-in buttons.
 */
abstract class BaseSignInFragment<P : SignInPresenter> : BaseFragment(), SignInView {

    /**
     * Must be assigned before the view is created.
     */
    lateinit var presenter: P

    /**
     * Subclasses must create it before setRecyclerViewVisible is called.
     */
    abstract val recyclerView: RecyclerView

    override fun setRecyclerViewVisible(visible: Boolean) {
        recyclerView.setVisibleOrGone(visible)
    }

    override fun fetchAccessToken(account: GoogleSignInAccount): String? {
        // A Google account with no Android account attached yields null instead of a token.
        val androidAccount = account.account ?: return null
        // The scope string asks GoogleAuthUtil for an OAuth2 token limited to the email scope.
        return GoogleAuthUtil.getToken(requireContext(), androidAccount, "oauth2:email")
    }

    override fun openDeviceDetails(station: ChargerSummary) {
        startActivity(Intent(activity, DeviceDetailsActivity::class.java).putExtra("DEVICE_MODEL", station))
        activity?.finish()
    }

    /**
     * The QR link screen looks the charger up by the last segment of its link.
     */
    override fun openDeviceDetailsById(deviceId: String) {
        val link = Uri.Builder().scheme("https").authority("charger").appendPath(deviceId).build()
        startActivity(Intent(activity, ChargingQRLinkActivity::class.java).setData(link))
        activity?.finish()
    }

    override fun openDeviceUnavailable() {
        startActivity(Intent(activity, DeviceUnavailableActivity::class.java))
        activity?.finish()
    }

    /**
     * ACTION_VIEW lets the system choose an app for the URL; the sign-in screen stays open
     * underneath.
     */
    override fun openHelp(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openForgotPassword() {
        startActivity(Intent(activity, ResetPasswordActivity::class.java))
    }

    override fun openCreateAccount() {
        startActivity(Intent(activity, CreateAccountActivity::class.java))
    }
}
