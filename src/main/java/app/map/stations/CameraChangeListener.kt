/*
 * Callback for map camera positions. The presenter forwards each change to its listener.
 */
package app.map.stations

interface CameraChangeListener {
    fun onCameraChanged(mapCameraPosition: MapCameraPosition)
}
