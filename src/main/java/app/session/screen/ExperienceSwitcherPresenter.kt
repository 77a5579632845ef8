/*
 * Click callbacks that the switcher screen forwards to its presenter.
 */
package app.session.screen

import mvp.base.Presenter

interface ExperienceSwitcherPresenter : Presenter<ExperienceSwitcherView> {
    fun onSignInClicked()

    fun onHelpClicked()

    fun onStartClicked()

}
