/*
 * Answers the about screen's taps by calling back the attached view, passes legal actions to a
 * wrapped legal presenter, and records admin mode in device settings.
 */
package app.home.click

import app.legal.LegalPresenterContract
import app.legal.LegalView
import app.settings2.DeviceSettings

class AboutUsPresenterImpl(private val legalPresenter: LegalPresenterContract,
                           private val userDataRepository: DeviceSettings) : AboutUsPresenter {
    private var view: AboutUsView? = null
    /**
     * The view opens this when the store row is tapped, though takeView hides that row each time.
     */
    private val storeUrl = "http://shop.example/store?utm_source=mobile&utm_medium=app&utm_campaign=link"

    /**
     * Only the legal presenter is detached; the view reference stays until dropView.
     */
    override fun detachView() {
        legalPresenter.detachView()
    }

    override fun takeLegalView(view: Any) {
        legalPresenter.takeLegalView(view)
    }

    override fun takeView(view: AboutUsView) {
        this.view = view
        takeLegalView(view)
        // The store row is hidden on every attach, whatever its earlier state.
        this.view?.setEnelxStoreVisible(false)
    }

    override fun dropView() {
        view = null
        legalPresenter.detachView()
    }

    override fun showTerms() {
        legalPresenter.showTerms()
    }

    override fun showPrivacy() {
        legalPresenter.showPrivacy()
    }


    override fun onRateAppClicked() {
        view?.rateApp()
    }

    override fun onShareAppClicked() {
        view?.shareApp()
    }

    override fun onFeedbackClicked() {
        view?.openFeedback()
    }

    // admin mode is switched on only once; the dialog is shown on that first activation
    override fun onVersionClicked() {
        if(!userDataRepository.isAdmin()) {
            view?.showAdminModeDialog()
            // Set after the dialog request; with no view attached, the dialog call is skipped but
            // the flag is still set.
            userDataRepository.setAdminFlags(true)
        }
    }

    override fun onStoreClicked() {
        view?.openStoreUrl(storeUrl)
    }
}
