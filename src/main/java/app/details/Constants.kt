/*
 * Exposes initial, zero, as a static field for Java callers through JvmField.
 */
package app.details

interface Constants {
    companion object {
        @JvmField
        val initial = 0
    }
}
