/*
 * Keeps the attached login view and starts a token refresh with the given credentials. Results
 * reach the view through TeslaTokenCallback, which reads this view.
 */
package app.tesla.login

import app.misarel.remote.ApiService
import app.settings2.DeviceSettings

class LoginPresenterImpl(private val api: ApiService, private val repository: DeviceSettings) :
    LoginPresenter {

    override fun skipLogin() {
        view?.onSkipRequested()
    }

    override fun login(email: String, password: String) {
        view?.showLoadingIndicator()
        // The reply is handled later by TeslaTokenCallback; if dropView ran before then, view is
        // null and the reply is ignored.
        api.refreshTeslaToken(email, password, TeslaTokenCallback(this));
    }

    var view: LoginView? = null

    override fun dropView() {
        view = null
    }

    override fun takeView(view: LoginView) {
        this.view = view
    }
}
