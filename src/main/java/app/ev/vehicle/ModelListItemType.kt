/*
 * Separates manufacturer header rows from model rows; its ordinals serve as adapter view types.
 */
package app.ev.vehicle

enum class ModelListItemType{
    EV_MANUFACTURER,
    EV_MODEL,
}
