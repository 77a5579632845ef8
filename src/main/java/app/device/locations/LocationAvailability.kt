/*
 * Serializable holder pairing one optional address with an optional, mutable list of rule records.
 */
package app.device.locations

import app.device.AddressLocation
import app.device.model.RecordDetails
import java.io.Serializable

class LocationAvailability(var address: AddressLocation?, var rules: ArrayList<RecordDetails>?) :
    Serializable
