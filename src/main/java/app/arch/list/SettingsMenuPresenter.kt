package app.arch.list

import mvp.base.Presenter

/**
 * These are the menu actions that the view forwards to its presenter.
 */
interface SettingsMenuPresenter : Presenter<SettingsMenuView> {
    fun onSettingsClick()
    fun onDrasaTraClick()
    fun openStore()
}
