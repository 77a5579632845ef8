/*
 * Defines the screen operations the options presenter drives: showing and selecting choices,
 * starting intents, logging out and restarting.
 */
package app.arch.detail

import android.content.Intent
import app.misarel.remote.Environment2
import mvp.base.BaseView

interface OptionsView : BaseView {
    fun startIntent(intent: Intent)
    fun selectServerType(serverType: Environment2)
    fun logOutApp()
    fun showCountry(selectedCountryCode: String)
    fun showServerTypes(selectedServerType: Environment2)
    fun signOut()
    fun openSplash()
}
