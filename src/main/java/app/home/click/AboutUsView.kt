/*
 * Callbacks the about presenter uses to act on the screen, alongside the legal view calls.
 */
package app.home.click

import app.legal.LegalView
import mvp.base.BaseView

interface AboutUsView : BaseView, LegalView {
    fun shareApp()
    fun rateApp()
    fun openFeedback()
    fun openStoreUrl(url: String)
    fun showAdminModeDialog()
    fun setEnelxStoreVisible(visible: Boolean)
}
