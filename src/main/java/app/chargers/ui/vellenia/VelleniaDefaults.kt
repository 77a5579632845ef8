/*
 * Holds one constant, a default index of zero, in a companion object.
 */
package app.chargers.ui.vellenia

interface VelleniaDefaults {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
