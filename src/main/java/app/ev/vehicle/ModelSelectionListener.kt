/*
 * Callbacks from the list for when a row is picked or picking is cancelled.
 */
package app.ev.vehicle

interface ModelSelectionListener {
    fun onItemSelected(item: VehicleModelItem)
    fun onCancel()
}
