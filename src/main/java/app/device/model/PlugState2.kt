/*
 * Immutable electrical readings for one plug. Equality and hashing cover all six constructor
 * values, and watts is derived once from voltage and amperage.
 */
package app.device.model

import java.io.Serializable

class PlugState2(
    val amperage: Float?,
    val voltage: Float?,
    val batterySoc: Double?,
    val batteryCapacity: Int?,
    val remainingTime: Int?,
    val power: Double?
) :
    Serializable {

    /**
     * Computed once at construction as voltage times amperage divided by 1000, for example 240 and
     * 32 give 7.68; it is null if either input is missing.
     */
    val watts: Float? = if (amperage != null && voltage != null) voltage * amperage/1000 else null

    /**
     * watts is not compared, since it follows from amperage and voltage, which are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlugState2) return false

        if (amperage != other.amperage) return false
        if (voltage != other.voltage) return false
        if (batterySoc != other.batterySoc) return false
        if (batteryCapacity != other.batteryCapacity) return false
        if (remainingTime != other.remainingTime) return false
        if (power != other.power) return false

        return true
    }

    /**
     * Combines the hash of each field with the multiplier 31, counting null as 0, so equal objects
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = amperage?.hashCode() ?: 0
        result = 31 * result + (voltage?.hashCode() ?: 0)
        result = 31 * result + (batterySoc?.hashCode() ?: 0)
        result = 31 * result + (batteryCapacity?.hashCode() ?: 0)
        result = 31 * result + (remainingTime?.hashCode() ?: 0)
        result = 31 * result + (power?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the six constructor values; watts is not included.
     */
    override fun toString(): String {
        return "PlugStateV2(amperage=$amperage, voltage=$voltage, batterySoc=$batterySoc, batteryCapacity=$batteryCapacity, remainingTime=$remainingTime, power=$power)"
    }
}
