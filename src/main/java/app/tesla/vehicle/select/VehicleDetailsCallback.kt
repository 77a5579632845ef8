/*
 * Handles the vehicle-model search for a decoded VIN and reports the outcome to the lookup's
 * listener. No matches trigger a single retry without the make, exactly one match is selected
 * directly, and several matches are offered as a list.
 */
package app.tesla.vehicle.select

import app.charger.connector.VehicleModel2
import app.misarel.remote.ApiService
import app.selectcar.VehicleFilter

class VehicleDetailsCallback(private val vpicResult: VehicleFilter,
                             private val lookup: VpicLookup) : ApiService.ApiCallback<List<VehicleModel2>?>() {
    override fun onError(errorMessage: String) {
        lookup.listener.onLookupFailure(vpicResult.vin, errorMessage)
    }

    override fun onSuccess(vehicleModels: List<VehicleModel2>?) {
        when {
            vehicleModels == null || vehicleModels.isEmpty() -> {
                when {
                    // Retry once without the make before giving up
                    vpicResult.make != null -> {
                        // Clearing make before retrying ends the chain: if a search by make, model
                        // and year is empty, it is retried with model and year only, and if that
                        // is empty too, onVinDecoded is called.
                        vpicResult.make = null
                        lookup.api.searchVehicleModels(vpicResult.year, vpicResult.model, null, VehicleDetailsCallback(vpicResult, lookup))
                    }
                    else -> lookup.listener.onVinDecoded(vpicResult)
                }
            }
            vehicleModels.size == 1 -> {
                // The scanned VIN is written onto each returned model before it is passed on.
                vehicleModels[0].vin = vpicResult.vin
                lookup.listener.onVehicleSelected(vehicleModels[0])
            }
            else -> {
                for (vehicleModel in vehicleModels) {
                    vehicleModel.vin = vpicResult.vin
                }
                lookup.listener.onVehiclesFound(vehicleModels, vpicResult)
            }
        }
    }
}
