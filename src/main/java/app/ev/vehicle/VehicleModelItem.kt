/*
 * Picker row: a manufacturer header, or a model row linked to its header.
 */
package app.ev.vehicle

data class VehicleModelItem(
        val itemName: String,
        val itemType: ModelListItemType,
        val manufacturerType: ModelBrand?,
        val manufacturer: VehicleModelItem? = null
)
