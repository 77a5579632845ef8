/*
 * Extends the shared sign-in presenter so that, when a unit token is present, it opens that unit's
 * details after sign-in. loadUserSessionsAndVehicles starts a two-step fetch, first the unit and
 * then the charger, through StationCallback and ProfileCallback. Those callbacks fill stationId,
 * profile and offline before calling showResult.
 */
package app.signin.account

import app.cache.store.WeixinApiHolder
import app.charger.ChargerSummary
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import app.signin.google.SignInPresenterImpl
import app.signin.google.SignInView as GoogleSignInView
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class AccountPresenter(
        userDataRepository: DeviceSettings,
        api: ApiService,
        googleSignInClient: GoogleSignInClient,
        wxApi: WeixinApiHolder,
        private val token: String?
) : SignInPresenterImpl(userDataRepository, api, googleSignInClient, wxApi) {


    var stationId: String? = null

    var profile: ChargerSummary? = null

    var offline = false


    override fun loadUserSessionsAndVehicles() {
        if (token == null) {
            showResult()
        } else {
            (view as GoogleSignInView?)?.showLoadingIndicator()
            api.fetchUnitDetails(token, StationCallback(this))
        }
    }

    /**
     * Does nothing without a token. Otherwise a failed unit lookup comes first, then loaded
     * charger details, and finally opening the unit by the token alone.
     */
    fun showResult() {
        if (token != null) {
            val d = profile
            if (offline) {
                signInView?.openDeviceUnavailable()
            } else if (d != null) {
                signInView?.openDeviceDetails(d)
            } else {
                signInView?.openDeviceDetailsById(token)
            }
        }
    }
}
