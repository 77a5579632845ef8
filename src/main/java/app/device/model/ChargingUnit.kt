/*
 * Serializable description of one charging unit with its plugs, state, payment methods and rate;
 * @JvmField members are read as plain Java fields.
 */
package app.device.model

import app.charger.Price
import io.swagger.client.v2.model.PaymentMethod
import java.io.Serializable

class ChargingUnit(
    @JvmField var unitId: String,
    var serialNumber: String,
    var deviceName: String,
    var unitType: CurrentType,
    @JvmField var plugs: ArrayList<Plug>,
    @JvmField var state: UnitState2,
    @JvmField var siteLocation: Price?,
    @JvmField val paymentMethods: List<PaymentMethod>,
    val rate: Double?
) : Serializable {

    /**
     * Recomputed on each read: the serial number is preferred, and deviceName is used only when
     * the serial is empty.
     */
    val displayName: String
        get() = if (serialNumber.isNotEmpty()) serialNumber else deviceName
    /**
     * The constructor does not set primaryPlug, so it stays null until assigned.
     */
    @JvmField var primaryPlug: Plug?=null
}
