/*
 * Drives the start-charging flow. requestPlan asks the API to start a session, and
 * SessionStartCallback stores the returned id in pendingSessionId before calling loadSession.
 * loadSession branches on the session state: active sessions either show a payment error or fetch
 * charger details through StartChargeCallback, and ended sessions are mapped and shown with the
 * charger. The callback classes share pendingSessionId and view with this presenter.
 * pendingSessionId is cleared only after a successful stop or when an ended session cannot be
 * read.
 */
package app.charge.base

import app.api.model.SessionDetails
import app.charging.start.StartChargingView as ChargingView
import app.charger.ChargerSummary
import app.device.model.toSessionDetails
import app.fileupload.provider.PlanFactory
import app.misarel.remote.ApiService
import c.a.d.f0.pricing.PricingType
import app.settings2.DeviceSettings
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException
import io.swagger.client.v2.model.PaymentMethod
import io.swagger.client.v2.model.SessionState
import mvp.base.Presenter

abstract class BaseChargePresenter<T : ChargingView>(@JvmField internal val api: ApiService, internal val userData: DeviceSettings):Presenter<T> {

    /**
     * Lateinit, so it must be assigned before loadSession receives a CANCELED or COMPLETED
     * session, or reading it throws.
     */
    lateinit var mSessionsMapper: PlanFactory

    /**
     * The callback classes reach the screen through this field. Each call is null-safe, so replies
     * that arrive after the view is gone show nothing.
     */
    var view: T? =null

    /**
     * Id of a session that has been started but not yet settled. SessionStartCallback sets it, and
     * StartChargeCallback reads it.
     */
    internal var pendingSessionId: String? = null

    /**
     * Any state other than ACTIVE, CANCELED or COMPLETED matches no branch, so the loading
     * indicator is left as it is.
     */
    fun loadSession(sessionId: String?, deviceModel: ChargerSummary) {
        api.fetchSessionDetails(sessionId, object : ApiService.ApiCallback<SessionDetails>() {
            override fun onError(reason: String) {
                // The session is stopped on the server before the failure is shown.
                clearPendingSession(sessionId)
                view?.hideLoadingIndicator()
                view?.showErrorMessage(reason)
            }

            override fun onSuccess(sessionDetails: SessionDetails) {
                val state = sessionDetails.state
                when (state) {
                    SessionState.ACTIVE -> {
                        val method = sessionDetails.payment?.method
                        // Shown only when the build environment is alpha
                        if("prod"=="alpha") view?.showLabelAndValue(method?.value, 1)

                        // An ALIPAY error message is shown without stopping the session. With no
                        // message, the session is treated as faulty and stopped.
                        if (method == PaymentMethod.ALIPAY) {
                            val errorMessage = sessionDetails.payment!!.errorMessage

                            if (errorMessage != null) {
                                view?.showError(errorMessage)
                            } else {
                                clearPendingSession(sessionId)
                                view?.hideLoadingIndicator()
                                view?.showStatus(R.string.error_faulty_charging_session)
                            }
                        } else {
                            // Every other payment method goes on to check the outlet's live state.
                            api.fetchChargerDetails(deviceModel.id, StartChargeCallback(this@BaseChargePresenter,deviceModel))
                        }
                    }
                    SessionState.CANCELED,
                    SessionState.COMPLETED -> try {
                        val session = toSessionDetails(sessionDetails)
                        val sessionDetailsModel = mSessionsMapper.createPlanIfEligible(session)
                        view?.showStationDetails(sessionDetailsModel, deviceModel)
                    } catch (badResponse: IllegalServerResponseException) {
                        // The session has already ended, so it is forgotten here without a stop
                        // request.
                        if (pendingSessionId == sessionId) pendingSessionId = null
                        view?.hideLoadingIndicator()
                        view?.showStatus(R.string.error_faulty_charging_session)
                    }
                }
            }
        })
    }

    open fun requestPlan(deviceModel: ChargerSummary) {
        val unit = deviceModel.getOutletById(deviceModel.selectedUnitId)
        // If the selected unit id matches no outlet, nothing is requested and no loader appears.
        unit?.let {
            // An outlet without a siteLocation starts as FREE, and any other as PAID.
            val pricingType: PricingType = if (it.siteLocation == null) {
                PricingType.FREE
            } else {
                PricingType.PAID
            }

            view?.showLoadingIndicator()
            api.startSession(pricingType, deviceModel, deviceModel.selectedUnitId, SessionStartCallback(this@BaseChargePresenter,deviceModel))
        }
    }

    /**
     * Shows the loader and asks the server to stop the session. pendingSessionId is cleared only
     * on success, so after a failed stop it still names the session.
     */
    internal fun clearPendingSession(sessionId: String?) {
        view?.showLoadingIndicator()
        api.stopSession(sessionId, object : ApiService.ApiCallback<String>() {
            override fun onError(reason: String) {
                view?.hideLoadingIndicator()
                view?.showErrorMessage(reason)
            }

            override fun onSuccess(result: String) {
                pendingSessionId = null
            }
        })
    }
}
