/*
 * Value holder carrying one vin string; data-class equality compares it.
 */
package app.vin.scan2

data class VinRecognized(val vin: String)
