package app.map.stations

import i.c.o_2

class CameraEmitterListener(private val emitter: o_2<MapCameraPosition>) :
    CameraChangeListener {
    override fun onCameraChanged(mapCameraPosition: MapCameraPosition) {
        // After the subscriber disposes, positions are dropped instead of being emitted.
        if (!emitter.isDisposed) {
            emitter.a(mapCameraPosition)
        }
    }
}
