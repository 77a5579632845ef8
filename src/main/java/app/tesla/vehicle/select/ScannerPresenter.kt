/*
 * Declares the events a VIN scanner screen reports to its presenter: camera permission outcomes,
 * scanned or typed VINs, Tesla login and vehicle choice results, and menu or button clicks.
 */
package app.tesla.vehicle.select

import mvp.base.Presenter
import app.api.model.TeslaVehicle as TeslaVehicleModel

interface ScannerPresenter : Presenter<ScannerView> {

    fun onScanCancelled()

    fun onCameraPermissionDenied()

    fun onCameraPermissionGranted()

    fun onVinEntered(scannedText: String)

    fun onTeslaVehicleCancelled()

    fun onTeslaLoginSucceeded()

    fun onTeslaVehicleSelected(teslaVehicle: TeslaVehicleModel)

    fun onCarModelsMenuClicked()

    fun onAddVehicleClicked()

    fun onVinScanSkipped()

    fun onTeslaLoginFailed()

}
