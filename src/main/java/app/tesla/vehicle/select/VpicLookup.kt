/*
 * Runs the two-step VIN lookup. decodeVin calls the VIN decoder with a VinDecodeCallback, which
 * comes back here through requestVehicleDetails to build a VehicleFilter and search vehicle models
 * with a VehicleDetailsCallback. The listener receives every outcome from both callbacks.
 */
package app.tesla.vehicle.select

import app.api.v2.vin.VinClient
import app.api.v2.vin.VinResult
import app.misarel.remote.ApiService
import app.selectcar.VehicleFilter

class VpicLookup(internal val vpicApi: VinClient, internal val api: ApiService,
                 var listener: VehicleLookupListener) {

    private val makeId = 26
    private val modelId = 28
    private val modelYearId = 29

    fun decodeVin(vin: String) {
        vpicApi.decodeVin(VinDecodeCallback(this, vin), vin)
    }

    fun requestVehicleDetails(results: List<VinResult>?, vin: String?) {
        val vpicResult = VehicleFilter()
        vpicResult.vin = vin
        // Results whose variableId matches none of the three ids are ignored. With null or empty
        // results, the search still runs with only the VIN set on the new filter.
        if (results != null && !results.isEmpty()) {
            for (result in results) {
                when (result.variableId) {
                    makeId -> {
                        vpicResult.make = result.value
                    }
                    modelId -> {
                        vpicResult.model = result.value
                    }
                    modelYearId -> {
                        // A null or non-numeric year throws here; when called from
                        // VinDecodeCallback, this is caught and reported as a lookup error.
                        vpicResult.year = result.value!!.toInt()
                    }
                }
            }
        }
        api.searchVehicleModels(vpicResult.year, vpicResult.model, vpicResult.make, VehicleDetailsCallback(vpicResult, this))
    }
}
