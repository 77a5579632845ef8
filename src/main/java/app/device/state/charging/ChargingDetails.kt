/*
 * Groups four nullable display texts for energy, power, time and remaining time.
 */
package app.device.state.charging

class ChargingDetails {
    var energyText: String? = null
    var powerText: String? = null
    var timeText: String? = null
    var remainingText: String? = null
}
