/*
 * Holds one integer constant whose getter always returns zero.
 */
package app.tesla.token

object TeslaTokenConstants {
    val defaultValue: Int
        get() = 0
}
