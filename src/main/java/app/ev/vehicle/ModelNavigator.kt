/*
 * Presenter contract for the model list; it can open the model picker for a year, search text and
 * models.
 */
package app.ev.vehicle

import androidx.fragment.app.Fragment
import app.charger.connector.VehicleModel2
import mvp.base.Presenter

interface ModelNavigator: Presenter<ModelListView> {
    fun attachView(view: ModelListView)

    fun openModelPicker(input: Fragment, selectedYear: Int, searchText: String?, models: List<VehicleModel2>?)
}
