/*
 * Fetches a session's receipt and pushes it into the attached details view. takeView stores the
 * view and starts a load right away, reload repeats the same load, and dropView clears the stored
 * view. Each load shows a loading indicator. It then either renders the receipt and fees with unit
 * names read from DeviceSettings, or hides the content and reports the error.
 */
package app.history.details

import app.charge.base.BaseChargePresenter
import app.history.session2.ChargingSession
import app.misarel.remote.ApiService
import app.settings2.DeviceSettings
import c.a.d.f0.receipt.Receipt

class DetailsPresenterImpl(
        api: ApiService,
        private val userDataRepository: DeviceSettings,
        private val mSessionModel: ChargingSession
) : BaseChargePresenter<DetailsView>(api, userDataRepository),
        DetailsPresenter {
    /**
     * Own reference to the attached view, null whenever none is attached; loadReceipt and both
     * callbacks read it.
     */
    private var detailsView: DetailsView? = null

    override fun reload() {
        loadReceipt()
    }

    /**
     * Clearing detailsView after super keeps late API callbacks from touching a paused screen.
     */
    override fun dropView() {
        super<BaseChargePresenter>.dropView()
        detailsView = null
    }

    private fun loadReceipt() {
        detailsView?.showLoadingIndicator()

        api.fetchSessionReceipt(mSessionModel.stopReason, object : ApiService.ApiCallback<Receipt>() {
            override fun onError(reason: String) {
                detailsView?.hideLoadingIndicator()
                detailsView?.hideContent()
                detailsView?.showReceiptLoadError(reason)
            }

            override fun onSuccess(receiptDetails: Receipt) {
                detailsView?.hideLoadingIndicator()
                detailsView?.showContent()
                detailsView?.showReceipt(receiptDetails, userDataRepository.getPowerUnitShortName())
                detailsView?.showFees(receiptDetails, userDataRepository.getEnergyUnitShortName())
            }
        })
    }

    override fun takeView(view: DetailsView) {
        super<BaseChargePresenter>.takeView(view)
        detailsView = view
        loadReceipt()
    }
}
