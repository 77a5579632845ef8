/*
 * Runs the session history screen. takeView either fetches sessions through SessionListCallback or
 * renders the cached list, and onRefresh refetches it. render turns the sessions into plan rows
 * and totals, and taps on chargeable sessions fetch charger details through
 * SessionDetailsCallback. userSessions is the cache both fetch paths write. view becomes null
 * after dropView, so each callback checks it before use.
 */
package app.history.session2

import app.account.ChargeSession
import app.fileupload.provider.PlanFactory
import app.misarel.remote.ApiService

class SessionDetailsPresenter(private val apiService: ApiService, private val sessionMapper: PlanFactory) : HistoryPresenter {

    var view: HistoryView? = null
    /**
     * A null value means the sessions have not loaded yet; after a fetch it is never null, since a
     * missing reply is stored as empty.
     */
    var userSessions: List<ChargeSession>? = null

    override fun takeView(historyView: HistoryView?) {
        view = historyView
        // On the first attach, historyView must not be null, or the isActive call throws.
        if (userSessions == null) {
            if (historyView!!.isActive())
                view!!.showLoadingIndicator()
            apiService.fetchChargeSessions(SessionListCallback(this))
        } else {
            render()
        }
    }

    override fun dropView() {
        view = null
    }


    override fun onSessionClick(sessionDetailsItemViewModel: ChargingSession) {
        if (view == null) return
        // Chargeable sessions need charger details before charging opens. Others open the details
        // screen directly.
        if (sessionDetailsItemViewModel.isChargeable == true) {
            view?.showLoadingIndicator()
            apiService.fetchChargerDetails(sessionDetailsItemViewModel.sessionId, SessionDetailsCallback(this, sessionDetailsItemViewModel))
        } else {
            view?.openSessionDetails(sessionDetailsItemViewModel)
        }
    }

    override fun onRefresh() {
        if (view != null && view!!.isActive()) {
            view!!.showLoading()
        }
        apiService.fetchChargeSessions(object : ApiService.ApiCallback<List<ChargeSession>?>() {
            override fun onSuccess(chargeSessions: List<ChargeSession>?) {
                if (view != null && view!!.isActive()) {
                    view?.hideLoading()
                    // A null reply is stored as empty, so render shows no rows and zero totals.
                    userSessions = chargeSessions ?: listOf()
                    render()
                }
            }

            override fun onError(reason: String) {
                if (view != null && view!!.isActive()) {
                    view?.hideLoading()
                    view?.showMessage(reason)
                }
            }

        })
    }

    fun render() {
        if (userSessions != null && view != null) {
            val chargingSessions = ArrayList<ChargingSession>()
            for (chargeSession in userSessions!!) {
                // Sessions with no eligible plan are left out of the list but still count toward
                // the totals below.
                val plan = this.sessionMapper.createPlanIfEligible(chargeSession)
                if (plan != null) {
                    chargingSessions.add(plan)
                }
            }
            view?.showSessions(chargingSessions)
        }
        if (userSessions != null && view != null) {
            var kwhUsed = 0.0
            for (sess in userSessions!!) {
                kwhUsed += sess.energy ?: 0.0
            }

            // duration is in milliseconds
            var hoursCharged = 0.0
            for (sess in userSessions!!) {
                // For example, 5,400,000 ms divided by 3,600,000 gives 1.5 hours.
                hoursCharged += sess.duration / (1000.0 * 60 * 60)
            }

            var cost = 0.0
            // The symbol comes from the first session that has a price symbol, and stays empty if
            // none does. Costs are summed regardless of currency.
            var currencySymbol = ""
            for (sess in userSessions!!) {
                if (sess.cost != null) {
                    cost += sess.cost!!.toDouble()
                }
                if (currencySymbol.isEmpty() && sess.price?.symbol != null) {
                    currencySymbol = sess.price?.symbol!!
                }
            }
            view?.showTotals(kwhUsed, hoursCharged, Pair(cost, currencySymbol))
        }
    }
}
