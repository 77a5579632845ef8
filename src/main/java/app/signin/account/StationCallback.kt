/*
 * First step of the token lookup. On success it records the station id and chains the charger
 * fetch while the indicator stays shown. On failure it marks the presenter offline, so showResult
 * opens the unavailable screen.
 */
package app.signin.account

import app.api.model.UnitDetails
import app.misarel.remote.ApiService
import app.signin.google.SignInView as GoogleSignInView

class StationCallback(private val presenter: AccountPresenter) : ApiService.ApiCallback<UnitDetails>() {

    override fun onSuccess(result: UnitDetails?) {
        presenter.stationId = result?.station?.id
        presenter.api.fetchChargerDetails(presenter.stationId, ProfileCallback(presenter))
    }

    override fun onError(reason: String) {
        presenter.offline = true
        (presenter.view as GoogleSignInView?)?.hideLoadingIndicator()
        presenter.showResult()
    }
}
