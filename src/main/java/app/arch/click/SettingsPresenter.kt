/*
 * Presenter operations for the settings screen, bound to a SettingsView.
 */
package app.arch.click

import mvp.base.Presenter

interface SettingsPresenter : Presenter<SettingsView> {
    fun onDistanceRatioChanged(ratio: Float)
    fun onInvalidRatioInput()
    fun onUnitsToggled()
    fun loadData()
    fun signOut()
}
