/*
 * Turns camera callbacks into an RxJava stream by pushing each position into the emitter.
 * Positions are dropped once the subscription is disposed.
 */
package app.map.stations

import io.reactivex.ObservableEmitter

class CameraEmitterListener(private val emitter: ObservableEmitter<MapCameraPosition>) :
    CameraChangeListener {
    override fun onCameraChanged(mapCameraPosition: MapCameraPosition) {
        if (!emitter.isDisposed) {
            emitter.onNext(mapCameraPosition)
        }
    }
}
