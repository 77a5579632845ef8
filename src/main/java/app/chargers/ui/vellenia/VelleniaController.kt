/*
 * Presenter for VelleniaCallbacks; the lateinit callbacks must be assigned before any read.
 */
package app.chargers.ui.vellenia

import mvp.base.Presenter

class VelleniaController : Presenter<VelleniaCallbacks> {

    lateinit var callbacks: VelleniaCallbacks

}
