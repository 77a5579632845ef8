/*
 * Lists what the scanner presenter can ask its screen to do: show dialogs and messages, start the
 * camera or request its permission, open model lists, Tesla login and vehicle detail screens, and
 * hand back a VIN. hasCameraPermission is the only query; every other member is a command with no
 * result.
 */
package app.tesla.vehicle.select

import app.charger.connector.VehicleModel2
import mvp.base.BaseView
import app.selectcar.VehicleFilter
import app.api.model.TeslaVehicle as TeslaVehicleModel

interface ScannerView : BaseView {

    fun showCameraPermissionRationale()

    fun showVinInfoDialog()

    fun showSeveralVinMatches()

    fun openEvModelsList(models: List<VehicleModel2>, vpic: VehicleFilter)

    fun showAddVehicleDialog()

    fun showManualVinEntry()

    fun openTeslaWebLogin()

    fun openAddVehicleDetails(model: VehicleModel2?)

    fun showNoModelsDialog(vin: String?)

    fun startCamera()

    fun requestCameraPermission()

    fun postScannedVin(vin: String)

    fun closeScreen()

    fun hasCameraPermission(): Boolean

    fun openAddVehicleDetailsForTesla(teslaVehicleModel: TeslaVehicleModel, similarModel: VehicleModel2?)

    fun openEvModelsListDirect()

    fun openTeslaVehicleNames(teslaVehicles: List<TeslaVehicleModel>)
}
