/*
 * Presenter contract for the range screen, taking done presses and range changes as left and right
 * integers.
 */
package app.ev.parameters

import mvp.base.Presenter

interface EvParametersPresenter : Presenter<EvParametersView> {
    fun onDoneClicked()
    fun onRangeChanged(left: Int, right: Int)
    fun onRangeMoved(left: Int, right: Int)
}
