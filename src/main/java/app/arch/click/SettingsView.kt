/*
 * Callbacks the settings presenter uses to push unit names, ratio text, error toasts and child
 * fragment visibility.
 */
package app.arch.click

import mvp.base.BaseView

interface SettingsView : BaseView {
    fun showWrongRatioMessage()
    fun showVehicleListFragment()
    fun reloadVehicleList()
    fun setDistanceUnitName(distanceUnitName: String)
    fun showNotificationsFragment()
    fun setDistanceRatio(distanceUnitName: String, distanceRatio: Double)
    fun setBetaOptionsVisible(visible: Boolean)
}
