/*
 * Declares the actions a vehicle details screen can ask for: setting fields of the edited vehicle,
 * showing values, loading models and trims, lifecycle hooks, saving, and applying a Tesla vehicle.
 */
package app.ui.listeners

import app.api.model.TeslaVehicle
import app.charger.connector.ConnectorType
import app.charger.connector.VehicleModel2

interface VehicleActions {

    fun showTrim()

    fun showChargingRate()

    fun onStop()

    fun closeView()

    fun loadVehicleModels()

    fun setBatteryCapacity(value: Int)

    fun setName(value: String)

    fun setFlagEnabled(value: Boolean)

    fun setRange(value: Int)

    fun showChargingCurrent()

    fun setCapacity(value: Int)

    fun showBatteryRange()

    fun showHelp()

    fun loadVehicleTrims()

    fun showModelName()

    fun selectVehicleModel(value: VehicleModel2)

    fun showEmptyState()

    fun saveUserVehicle()

    fun setBatteryHealth(value: Float)

    fun onStart()

    /**
     * Elements of the list may be null.
     */
    fun setSelectedOptions(selectedList: List<ConnectorType?>)

    fun showSetupPrompt()

    fun applyTeslaVehicle(teslaVehicleModel: TeslaVehicle)

    fun setValueFromText(value: String)

    fun showCapacity()

}
