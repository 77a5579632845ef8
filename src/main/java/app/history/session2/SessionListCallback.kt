/*
 * Receives the first session-list fetch started by takeView, and ignores the reply unless the view
 * is attached and active.
 */
package app.history.session2

import app.account.ChargeSession
import app.misarel.remote.ApiService

class SessionListCallback(val presenter: SessionDetailsPresenter) : ApiService.ApiCallback<List<ChargeSession>?>() {
    override fun onError(reason: String) {
        if (presenter.view != null && presenter.view!!.isActive()) {
            presenter.view?.hideLoadingIndicator()
            presenter.view?.showHistoryError(reason)
        }
    }

    override fun onSuccess(chargeSessions: List<ChargeSession>?) {
        if (presenter.view != null && presenter.view!!.isActive()) {
            presenter.view?.hideLoadingIndicator()
            // Caching the list lets a later takeView render at once without fetching again.
            presenter.userSessions = chargeSessions ?: listOf()
            presenter.render()
        }
    }

}
