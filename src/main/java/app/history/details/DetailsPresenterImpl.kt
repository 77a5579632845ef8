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
     * Null while no view is bound, so callbacks that land after dropView update nothing.
     */
    private var view2: DetailsView? = null

    override fun reload() {
        loadReceipt()
    }

    /**
     * Clearing view2 after super keeps late API callbacks from touching a paused screen.
     */
    override fun dropView() {
        super<BaseChargePresenter>.dropView()
        view2 = null
    }

    private fun loadReceipt() {
        view2?.showLoadingIndicator()

        api.fetchChargingProfile(mSessionModel.stopReason, object : ApiService.ApiCallback<Receipt>() {
            override fun onError(reason: String) {
                view2?.hideLoadingIndicator()
                // Hides the receipt so nothing stale stays visible behind the error.
                view2?.hideContent()
                view2?.showError2(reason)
            }

            override fun onSuccess(receiptDetails: Receipt) {
                view2?.hideLoadingIndicator()
                view2?.showContent()
                view2?.showReceipt(receiptDetails, userDataRepository.getPowerUnitShortName())
                view2?.showFees(receiptDetails, userDataRepository.getEnergyUnitShortName())
            }
        })
    }

    /**
     * Every bind starts a fresh load, and the fragment binds on each resume.
     */
    override fun takeView(view: DetailsView) {
        super<BaseChargePresenter>.takeView(view)
        view2 = view
        loadReceipt()
    }
}
