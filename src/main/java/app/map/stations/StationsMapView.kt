/*
 * View contract that the stations presenter drives: placing markers, opening charger details, and
 * centring the camera on a point.
 */
package app.map.stations

import app.charger.ChargerSummary
import app.map.marker.MarkerModel
import mvp.base.BaseView

interface StationsMapView: BaseView {
    fun addMarker(marker: MarkerModel)
    fun openDeviceDetails(deviceModel: ChargerSummary)
    fun moveCamera(latitude: Double, longitude: Double)
}
