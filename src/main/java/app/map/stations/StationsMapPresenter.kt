/*
 * Presenter contract for the stations map: selecting a station, camera changes, and loading
 * stations around a point.
 */
package app.map.stations

import mvp.base.Presenter

interface StationsMapPresenter : Presenter<StationsMapView> {
    fun selectStation(id: String?)
    fun onCameraChanged(mapCameraPosition: MapCameraPosition)
    fun loadStationsAt(lat: Double, lng: Double)
}
