/*
 * Serializable plug with its session and several optional power readings; power picks one of those
 * readings.
 */
package app.device.model

import app.charger.connector.ConnectorType
import java.io.Serializable

class Plug(
    var plugId: String,
    @JvmField var connected: Boolean,
    var plugState: PlugState2?,
    @JvmField var session: ChargeSession?,
    var wattage: Float?,
    var rawPower: Float?,
    var fallbackPower: Float?,
    var plugType: ConnectorType
) : Serializable {

    /**
     * Takes the first reading that is non-null and non-zero, in this order: plugState watts,
     * wattage divided by 1000, rawPower, fallbackPower, otherwise 0. For example, null watts and a
     * wattage of 7200 give 7.2.
     */
    val power: Float?
        get() = when {
            plugState?.watts != null && plugState?.watts != 0f -> plugState?.watts
            wattage != null && wattage != 0f -> wattage!!/1000
            rawPower != null && rawPower != 0f -> rawPower
            fallbackPower != null && fallbackPower != 0f -> fallbackPower
            else -> 0f
        }
}
