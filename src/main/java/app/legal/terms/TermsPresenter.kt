/*
 * Presenter for the terms screen that wraps a LegalPresenterContract. It forwards showTerms,
 * showPrivacy and detachView to that presenter and registers the attached view both here and with
 * it. It also opens a license agreement PDF, only for the China country code, and stores terms
 * acceptance in the settings.
 */
package app.legal.terms

import app.enterprise.common.UserCountryResolver
import app.legal.LegalPresenterContract
import app.legal.LegalView
import app.resources.StringResolver
import app.settings2.DeviceSettings
import com.renlario.juicenetenterprise.R
import java.util.Locale

open class TermsPresenter(
        private val legalPresenter: LegalPresenterContract,
        private val contextWrapper: StringResolver,
        private val userDataRepository: DeviceSettings,
        private val pdfsHolder: UserCountryResolver
    ) : TermsPresenterContract {

    private var view: LegalTermsView? = null

    /**
     * Clears this view and the wrapped presenter's view.
     */
    override fun dropView() {
        view = null
        legalPresenter.detachView()
    }

    override fun takeLegalView(_view: Any) {
        legalPresenter.takeLegalView(_view as LegalView)
    }

    /**
     * Stores the view and registers it with the wrapped presenter so its show calls reach this
     * view. Then it renders the current accepted flag. The cast throws if the object is not a
     * LegalTermsView.
     */
    override fun takeView(_view: Any) {
        this.view = _view as LegalTermsView
        legalPresenter.takeLegalView(view!!)
        view?.render(userDataRepository.isTermsAccepted())
    }

    override fun showLicenseAgreement() {
        // Outside China the path is null and nothing opens. In China a Chinese device language
        // picks cn_cn and any other language picks cn_en.
        val path: String? = when (pdfsHolder.country) {

            Locale.CHINA.country ->
                if (Locale.getDefault().language == Locale.CHINA.language) {
                    "pdfs/license_agreement_cn_cn.pdf"
                } else {
                    "pdfs/license_agreement_cn_en.pdf"
                }

            else -> null
        }

        if (path != null) {
            view?.openPdf(
                    contextWrapper.getString(R.string.license_agreement),
                    path)
        }
    }

    override fun acceptTerms() {
        // After this, showTerms and showPrivacy open the bundled PDFs.
        userDataRepository.setTermsAccepted(true)
    }

    override fun showTerms() {
        legalPresenter.showTerms()
    }

    override fun showPrivacy() {
        legalPresenter.showPrivacy()
    }

    override fun detachView() {
        legalPresenter.detachView()
    }
}
