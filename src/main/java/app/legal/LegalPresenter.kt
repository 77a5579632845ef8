/*
 * Decides how the terms and the privacy policy open on the attached LegalView. When the terms are
 * already accepted or there is no network, it opens a bundled PDF chosen by the resolved country
 * and the device language. Otherwise it opens the remote URL from the settings. takeLegalView sets
 * the view and detachView clears it; with no view set, both show calls do nothing.
 */
package app.legal

import app.enterprise.common.UserCountryResolver
import app.resources.StringResolver
import app.settings2.DeviceSettings
import app.util.isNetworkConnected
import com.renlario.juicenetenterprise.R
import java.util.Locale

open class LegalPresenter(
        private val contextWrapper: StringResolver,
        private val userDataRepository: DeviceSettings,
        private val pdfsHolder: UserCountryResolver
) : LegalPresenterContract {
    private var view: LegalView? = null

    override fun showTerms() {
        when {
            // Either condition picks the bundled PDF. For example, terms not accepted but offline
            // still opens the PDF, while not accepted and online opens termsUrl.
            userDataRepository.isTermsAccepted() || !contextWrapper.context.isNetworkConnected() ->
                view?.openPdf(
                        contextWrapper.getString(R.string.terms_about_field),
                        when (pdfsHolder.country) {

                            // For the China country code, a Chinese device language picks the
                            // cn_cn file and any other language the cn_en file. Every other
                            // country gets the any_en file.
                            Locale.CHINA.country ->
                                if (Locale.getDefault().language == Locale.CHINA.language) {
                                    "pdfs/terms_and_conditions_cn_cn.pdf"
                                } else {
                                    "pdfs/terms_and_conditions_cn_en.pdf"
                                }

                            else -> "pdfs/terms_and_conditions_any_en.pdf"
                        }
                )
            else -> view?.openUrl(userDataRepository.termsUrl)
        }
    }

    override fun showPrivacy() {
        when {
            // Same rule as showTerms, using the privacy label, the privacy PDFs and
            // privacyPolicyUrl.
            userDataRepository.isTermsAccepted() || !contextWrapper.context.isNetworkConnected() -> view?.openPdf(
                    contextWrapper.getString(R.string.privacy_about_field),
                    when (pdfsHolder.country) {

                        Locale.CHINA.country ->
                            if (Locale.getDefault().language == Locale.CHINA.language) {
                                "pdfs/privacy_policy_cn_cn.pdf"
                            } else {
                                "pdfs/privacy_policy_cn_en.pdf"
                            }

                        else -> "pdfs/privacy_policy_any_en.pdf"
                    }
            )
            else -> view?.openUrl(userDataRepository.privacyPolicyUrl)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun takeLegalView(_view: Any) {
        // Throws ClassCastException if the object is not a LegalView.
        view = _view as LegalView
    }

}
