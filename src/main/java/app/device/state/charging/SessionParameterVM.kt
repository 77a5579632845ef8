/*
 * Immutable pair of a display value string and its info string.
 */
package app.device.state.charging

data class SessionParameterVM(val value: String, val info: String)
