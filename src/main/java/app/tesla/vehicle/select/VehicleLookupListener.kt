/*
 * Receives the outcomes of a VpicLookup: no matching model, several matches, one match, a decode
 * error, or a failed model search.
 */
package app.tesla.vehicle.select

import app.charger.connector.VehicleModel2
import app.selectcar.VehicleFilter

interface VehicleLookupListener {

    fun onVinDecoded(vpicResult: VehicleFilter)
    fun onVehiclesFound(vehicles: List<VehicleModel2>, vpicResult: VehicleFilter)
    fun onVehicleSelected(vehicle: VehicleModel2)
    fun onLookupError(vin: String?, errorMessage: String?)
    fun onLookupFailure(vin: String?, errorMessage: String?)
}
