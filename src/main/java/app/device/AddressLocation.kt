package app.device

import java.io.Serializable

/**
 * A serializable address with optional coordinates. formatAddress joins street, city and state,
 * and prints "null" for any part that is missing.
 */
class AddressLocation(
    var street: String?,
    var city: String?,
    var state: String?,
    var latitude: Double?,
    var longitude: Double?
) : Serializable {

    fun formatAddress() = "%s, %s, %s".format(street, city, state)
}
