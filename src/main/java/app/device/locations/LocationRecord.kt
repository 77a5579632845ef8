/*
 * Serializable location entry built by the API mapper. availability always starts as an empty
 * charger list, and parseLocations replaces it after construction.
 */
package app.device.locations

import app.charger.Charger
import app.device.AddressLocation
import app.device.model.PowerTotals
import java.io.Serializable

class LocationRecord(
    var locationId: String,
    var name: String?,
    var location: AddressLocation?,
    var distance: Double?,
    var energyTotals: PowerTotals?
) : Serializable {

    var availability: ArrayList<Charger>

    init {
        availability = ArrayList()
    }
}
