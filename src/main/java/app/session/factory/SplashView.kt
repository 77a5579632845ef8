/*
 * Callbacks the presenter drives: start location, report failure, open charging, force logout,
 * mark first run, show terms.
 */
package app.session.factory

import app.charger.ChargerSummary
import mvp.base.BaseView

interface SplashView : BaseView {

    fun proceed()
    fun onError()
    fun openChargingActivity(sessionId: String, deviceModel: ChargerSummary, unitId: String)
    fun onLogoutRequired()
    fun setFirstRun(first: Boolean)
    fun showTermsDialog()
}
