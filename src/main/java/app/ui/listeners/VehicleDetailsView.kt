/*
 * Each member is a one-way instruction with no return value, so the presenter never reads state
 * back from the screen through this interface.
 */
package app.ui.listeners

import app.api.model.TeslaVehicle
import app.charger.connector.VehicleDetails
import mvp.base.BaseView

/**
 * The vehicle details screen as VehiclePresenter drives it; AddVehicleDetailsFragment implements it.
 */
interface VehicleDetailsView : BaseView {

    /**
     * VehicleDetailsPresenter.setSyncingState calls this with true.
     */
    fun setLoading(isVisible: Boolean)

    fun showDeleteConfirm()

    /**
     * Called by VehicleDetailsPresenter once an update succeeds.
     */
    fun close()

    fun setTeslaFlag(v: Boolean?)

    fun showSaved()

    fun showDeleted()

    fun openTeslaVehicleNames()

    fun showVinScanner()

    fun showUnsavedChanges()

    fun showDisplayName(carName: String?)

    fun showModelNames(years: List<String>)

    fun showVehicleModelOptions(fragment: ModelsListDialogFragment)

    fun setPlugsCount(range: Int)

    fun showBatteryRange(efficiency: Double?)

    fun showYear(batteryCapacity: Int?)

    fun setYear(chargeRate: Int)

    fun showUnbindingError()

    fun showManufacturerName(message: String?)

    /**
     * The Tesla vehicle may be null; the user vehicle may not.
     */
    fun showVehicleDetails(userVehicle: VehicleDetails, teslaVehicle: TeslaVehicle?)

    fun showUserVehicle(userVehicle: VehicleDetails)
}
