/*
 * Mutable holder for a location's label and two nullable energy values.
 */
package app.locations.presenter

class LocationModel(
    var label: String?, var startValue: Int?, var endValue: Int?
) {
}
