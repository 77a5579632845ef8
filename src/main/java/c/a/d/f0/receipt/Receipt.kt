/*
 * Mutable receipt model that a mapper fills one field at a time: header values, a list of line
 * items, and details of the unit and its connector.
 */
package c.a.d.f0.receipt

import app.charger.connector.ConnectorType
import app.device.model.CurrentType

class Receipt {
    var reference: String? = null
    var description: String? = null
    /**
     * Starts as an empty list, so it is non-null even before items are assigned.
     */
    var items: List<ReceiptItem> = ArrayList()
    var currency: String? = null
    var totalAmount: Double? = null
    var address: String? = null
    var stationName: String? = null
    var unitName: String? = null

    //unit connector block
    var powerType: CurrentType? = null
    var maxPower: Int? = null
    var plugType: ConnectorType? = null
    var organizationName: String? = null
}
