/*
 * Presenter contract for the model picker, adding reload, continue, search, restore and Tesla
 * vehicle actions to the row selection callbacks.
 */
package app.ev.vehicle

import mvp.base.Presenter
import app.api.model.TeslaVehicle

interface ModelPickerPresenter : Presenter<ModelPickerView>, ModelSelectionListener {
    fun onFetchVehicles()
    fun onReload()
    fun onContinue()
    fun onVehicleSelected(teslaVehicleModel: TeslaVehicle)
    fun onRestore()
    fun onSearchTextChanged(searchText: String)
}
