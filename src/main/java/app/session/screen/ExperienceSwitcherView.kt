/*
 * Actions the switcher presenter can ask its screen to perform.
 */
package app.session.screen

import mvp.base.BaseView

interface ExperienceSwitcherView : BaseView {
    fun openStart()

    fun openSignIn()

    fun openUrl(url: String)

    fun applyAlphaPadding()

    fun setHelpVisible(show: Boolean)
}
