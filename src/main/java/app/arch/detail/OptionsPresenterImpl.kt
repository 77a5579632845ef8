/*
 * Keeps the country and server environment in DeviceSettings and pushes changes back to the
 * attached view. A change is acted on only when the new value differs from the stored one, so
 * spinner callbacks that repeat the current value do nothing. Every view call is null-safe, which
 * makes calls after dropView silent.
 */
package app.arch.detail

import android.content.Context
import app.misarel.remote.Environment2
import app.settings2.DeviceSettings
import app.support.log.LogSupport
import app.util.showMessage
import com.renlario.juicenetenterprise.R

class OptionsPresenterImpl(private val context: Context, private val userDataRepository: DeviceSettings,
    private val logger: LogSupport) : OptionsPresenter {

    private var view: OptionsView? = null

    override fun sendLog() {
        val intent = logger.getSupportIntent()
        // With no intent or no view, the error branch runs, and its message is also dropped when
        // the view is null.
        if (intent != null && view != null) {
            view?.startIntent(intent)
        }
        else {
            view?.showMessage(message = context.getString(R.string.error_send_log))
        }
    }

    override fun applyProfileServerType() {
        val serverType = userDataRepository.loadEnvironment()
        setServerType(serverType)
    }

    override fun setServerType(serverType: Environment2) {
        // Ordering: the spinner is updated and the value stored, and sign-out happens only for an
        // authenticated user.
        if (serverType != userDataRepository.environment) {
            view?.selectServerType(serverType)
            userDataRepository.setEnvironment(serverType)
            if (userDataRepository.isAuthenticated()) {
                view?.signOut()
            }
        }
    }

    override fun resetCountry() {
        setCountry(null)
    }

    override fun setCountry(countryCode: String?) {
        if (countryCode != userDataRepository.geoCountryCode) {
            userDataRepository.setCountryCode(countryCode)
            // A country change also clears the stored environment before logout and the restart at
            // the splash screen.
            userDataRepository.setEnvironment(null)
            view?.logOutApp()
            view?.openSplash()
        }
    }

    override fun dropView() {
        view = null
    }

    override fun takeView(view: OptionsView) {
        this.view = view
        // The country is shown first, then the server types, both from the stored values.
        view.showCountry(userDataRepository.geoCountryCode)
        this.view?.showServerTypes(userDataRepository.environment)
    }
}
