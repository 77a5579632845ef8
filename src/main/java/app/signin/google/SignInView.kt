package app.signin.google

import app.charger.ChargerSummary
import app.ui.base.MainNavigator
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.io.IOException

/**
 * A sign-in screen: besides the start screens of MainNavigator it opens the charger a sign-in
 * link named, and the help, reset-password and create-account screens.
 */
interface SignInView : MainNavigator {
    /**
     * Blocks while the token is fetched, so call it off the main thread.
     */
    @Throws(IOException::class, GoogleAuthException::class)
    fun fetchAccessToken(account: GoogleSignInAccount): String?

    fun openDeviceDetails(station: ChargerSummary)

    fun openDeviceDetailsById(deviceId: String)

    fun openDeviceUnavailable()

    /**
     * Shows or hides the social sign-in buttons.
     */
    fun setRecyclerViewVisible(visible: Boolean)

    fun openHelp(url: String)

    fun openForgotPassword()

    fun openCreateAccount()
}
