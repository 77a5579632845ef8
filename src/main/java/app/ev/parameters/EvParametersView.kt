/*
 * Operations the presenter calls on the range screen: slider bounds and positions, the apply
 * button, unit state, label text and closing.
 */
package app.ev.parameters

import app.device.model.UnitState2
import mvp.base.BaseView

interface EvParametersView : BaseView {
    fun setRangeValues(min: Int, max: Int)
    fun setRangeMax(maximum: Int)
    fun enableDoneButton()

    fun showUnitState(unitStateV2: UnitState2)
    fun setDistanceText(actual: Int, offset: Int, distanceName: String)
    fun setEnergyText(actual: Double, distanceName: String)
    fun close()
}
