/*
 * Presenter contract for the about screen: view attachment, legal links, and one handler for each
 * tappable row.
 */
package app.home.click

import app.legal.LegalPresenterContract
import mvp.base.Presenter

interface AboutUsPresenter : Presenter<AboutUsView>, LegalPresenterContract {
    fun onRateAppClicked()
    fun onShareAppClicked()
    fun onFeedbackClicked()
    fun onVersionClicked()
    fun onStoreClicked()
}
