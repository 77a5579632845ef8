/*
 * Declares what the options screen can ask of its presenter: send logs, change or restore the
 * server type, and set or reset the country.
 */
package app.arch.detail

import app.misarel.remote.Environment2
import mvp.base.Presenter

interface OptionsPresenter : Presenter<OptionsView> {
    fun sendLog()
    fun applyProfileServerType()
    fun setServerType(serverType: Environment2)
    fun resetCountry()
    fun setCountry(countryCode: String?)
}
