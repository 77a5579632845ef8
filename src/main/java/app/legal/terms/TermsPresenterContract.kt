/*
 * Terms presenter that adds license agreement display and terms acceptance.
 */
package app.legal.terms

import app.legal.LegalPresenterContract
import mvp.base.Presenter

interface TermsPresenterContract : Presenter<LegalTermsView>, LegalPresenterContract {
    fun showLicenseAgreement()
    fun acceptTerms()
}
