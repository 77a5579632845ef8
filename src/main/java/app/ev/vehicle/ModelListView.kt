/*
 * View contract that shows the available model years, and the models matching a selected year
 * index.
 */
package app.ev.vehicle

import app.charger.connector.VehicleModel2
import mvp.base.BaseView

interface ModelListView : BaseView {
    fun showMatches(years: List<Int>, selectedYearIndex: Int, searchText: String?, models: List<VehicleModel2>?)
    fun showYears(years: List<Int>)
}
