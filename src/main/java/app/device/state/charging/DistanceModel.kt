/*
 * Immutable pair of a numeric count and its short unit name.
 */
package app.device.state.charging

data class DistanceModel(val count: Double, val unitShortName: String)
