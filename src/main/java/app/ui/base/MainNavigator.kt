/*
 * Navigation actions that a presenter can ask of its view, beyond those in BaseView.
 */
package app.ui.base

import mvp.base.BaseView

interface MainNavigator : BaseView {

    fun resetApplication()

    fun openTutorialsOrChargers(openTutorials: Boolean)
    fun openTutorialsWithVehicleAlert()
    fun openChargersWithVehicleAlert()
}
