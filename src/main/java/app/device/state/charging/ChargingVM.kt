/*
 * Mutable data holder for a charging unit together with its energy, time, power and remaining-time
 * texts.
 */
package app.device.state.charging

import app.device.model.ChargingUnit

data class ChargingVM(
    var unitV2: ChargingUnit?,
    var energy: String,
    var chargingTime: String?,
    var chargingPower: String?,
    var remainingTime: String?
)
