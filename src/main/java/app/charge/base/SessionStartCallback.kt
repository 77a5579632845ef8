/*
 * Handles the reply to the start-session request sent by requestPlan. A returned entity id becomes
 * the presenter's pendingSessionId and is loaded at once through loadSession. A reply without an
 * id shows the faulty-session status. HTTP errors other than 402 go to the same error path as
 * network failures.
 */
package app.charge.base

import app.charging.start.StartChargingView as ChargingView
import app.charger.ChargerSummary
import app.api.model.IdentifiedEntity
import app.misarel.remote.ApiService
import com.renlario.core.models.exceptions.HttpException
import com.renlario.juicenetenterprise.R

class SessionStartCallback<T:ChargingView>(private val presenter:BaseChargePresenter<T>, private val deviceModel:ChargerSummary) : ApiService.ApiCallback<IdentifiedEntity>() {
    /**
     * A 402 with a saved Stripe key only hides the loaders. Without one, the key is fetched and saved
     * first. The reservation is not retried here.
     */
    override fun onHttpError(httpException: HttpException) {
        // 402: payment required
        if (httpException.statusCode == 402) {
            val savedStripeKey = presenter.userData.getSavedStripeKey()
            if (savedStripeKey==null) {
                // With no saved key, the loaders stay visible until SaveUserCallback hides them
                // after saving the fetched key.
                presenter.api.fetchStripeKey(SaveUserCallback(presenter))
            } else {
                presenter.view?.hideLoadingIndicator()
                presenter.view?.hideProgress()
            }
        } else {
            // Non-402 statuses are shown using the exception's reason text.
            onError(httpException.reason)
        }
    }
    override fun onError(reason: String) {
        presenter.view?.let {
            it.hideLoadingIndicator()
            it.showErrorMessage(reason)
        }
    }

    override fun onSuccess(result: IdentifiedEntity) {
        // For example, id "s1" is stored as pending and then passed to loadSession, which fetches
        // that session's details.
        val s = result.entityId
        if (s != null) {
            presenter.pendingSessionId = result.entityId
            s?.let{ presenter.loadSession(it,deviceModel) }
        } else{
            presenter.view?.hideLoadingIndicator()
            presenter.view?.showStatus(R.string.error_faulty_charging_session)
        }


    }
}
