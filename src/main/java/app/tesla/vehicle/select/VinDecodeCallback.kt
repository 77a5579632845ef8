/*
 * Receives the VIN decode response and passes its results to VpicLookup for the model search; a
 * missing result list is reported as a lookup error.
 */
package app.tesla.vehicle.select

import app.api.v2.ResponseHandler
import app.api.v2.vin.VinResponse

class VinDecodeCallback(private val lookup: VpicLookup,
                        private val vin: String) : ResponseHandler<VinResponse>() {
    override fun onError(errorMessage: String) {
        lookup.listener.onLookupError(vin, errorMessage)
    }

    override fun onSuccess(vinResponse: VinResponse) {
        try {
            if (vinResponse.results == null) {
                lookup.listener.onLookupError(vin, null)
                return
            }
            lookup.requestVehicleDetails(vinResponse.results, vin)
        } catch (ignored: Exception) {
            lookup.listener.onLookupError(vin, null)
        }
    }
}
