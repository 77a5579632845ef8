package app.ui.listeners

import mvp.base.Presenter

/**
 * What the vehicle details screen asks of its presenter: the editing actions, deleting the
 * vehicle once the user confirms, and the Tesla vehicle names behind the Tesla name field.
 */
interface VehicleDetailsViewPresenter : Presenter<VehicleDetailsView>, VehicleActions {

    fun deleteVehicle()

    fun onConnectorClicked()
}
