/*
 * Derives charging figures from a charging unit's primary plug session and a user vehicle, using
 * zero for each missing value. The scale functions convert values between the unit's capacity and
 * the vehicle's capacity.
 */
package app.device.state.charging

import app.charger.connector.VehicleDetails
import app.device.model.ChargingUnit
import app.util.toRoundedInt
import java.io.Serializable

class ChargingSession(
    var mUnitV2: ChargingUnit,
    var userVehicle: VehicleDetails,
    var divisor: Int
) : Serializable {

    var baseEnergy: Int = mUnitV2.primaryPlug?.session?.location?.min ?: 0
    var totalEnergy: Int = mUnitV2.primaryPlug?.session?.location?.max ?: 0
    var distanceKm: Double = mUnitV2.primaryPlug?.session?.energy ?: 0.0
    var distanceMeters: Int = (distanceKm * 1_000).toRoundedInt()
    /**
     * With baseEnergy 10 and distanceKm 0.5, distanceMeters is 500 and offsetEnergy is 510, and
     * init then raises totalEnergy by 510.
     */
    var offsetEnergy = baseEnergy + distanceMeters

    var unitCapacity: Int = mUnitV2.primaryPlug?.plugState?.batteryCapacity ?: 0
    var userCapacity: Int = userVehicle.capacity ?: 0

    init {
        totalEnergy += offsetEnergy
    }

    /**
     * This is double arithmetic throughout, so a zero unitCapacity or divisor yields Infinity or
     * NaN rather than an exception.
     */
    val energyRatio: Double
        get() = (userCapacity.toDouble() / unitCapacity.toDouble()) * distanceMeters / divisor

    /**
     * The inverse of scaleToCount. With divisor 2, unitCapacity 60 and userCapacity 30,
     * scaleToEnergy(5) is 5*2*2 = 20, and scaleToCount(20) is 20*0.5/2 = 5.
     */
    fun scaleToEnergy(value: Int): Int {
        return (value * divisor * (unitCapacity.toDouble() / userCapacity.toDouble())).toRoundedInt()
    }

    fun scaleToCount(value: Int): Int {
        return (value * (userCapacity.toDouble() / unitCapacity.toDouble()) / divisor).toRoundedInt()
    }

    /**
     * The battery's charge in percent of the unit's capacity: the energy at plug-in plus the
     * energy added.
     */
    fun calculatePercentFull(): Double = offsetEnergy * 100.0 / unitCapacity
}
