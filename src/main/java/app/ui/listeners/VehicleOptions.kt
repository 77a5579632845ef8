/*
 * Holds a fixed two-string default array, exposed as a static field.
 */
package app.ui.listeners

object VehicleOptions {
    @JvmField
    val defaultValues = arrayOf("1", "3")

}
