/*
 * Lists charging units in a RecyclerView and lets a PlugRenderer fill each row. onCreateViewHolder
 * inflates a LinearStackBinding into mBinding, and the UnitViewHolder built right after it copies
 * that binding, so those two steps must stay in that order. onBindViewHolder chooses the summary
 * or the full rendering for the row and attaches a StandbyClickListener to the row's first panel.
 */
package app.ui.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.details.di.DeviceDetailsPresenter
import app.device.model.ChargingUnit as ChargerUnit
import app.device.model.UnitState2
import app.ui.binding.LinearStackBinding
import app.unit.render.PlugRenderer

open class UnitsAdapter(
    var units: List<ChargerUnit>,
    var renderer: PlugRenderer,
    var presenter: DeviceDetailsPresenter?,
    var selectedUnitId: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = units.size
    /**
     * Every onCreateViewHolder call overwrites this field, so each holder keeps its own copy.
     */
    lateinit var mBinding: LinearStackBinding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderInstance = holder as UnitViewHolder
        // Uses the holder's adapter position rather than the position argument.
        val unit = units[holderInstance.adapterPosition]

        // Only the row whose unitId equals selectedUnitId while its state is Standby gets
        // renderSummary; every other row gets renderUnit.
        if (unit.unitId == selectedUnitId && unit.state == UnitState2.Standby)
            renderer.renderSummary(
                holderInstance.inflater,
                units[holderInstance.adapterPosition],
                holderInstance.binding
            )
        else renderer.renderUnit(
            holderInstance.inflater,
            units[holderInstance.adapterPosition],
            holderInstance.binding
        )

        holderInstance.binding.firstPanel.setOnClickListener(StandbyClickListener(unit, this))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = LinearStackBinding.inflate(inflater, parent, false)
        return UnitViewHolder(inflater)
    }

    inner class UnitViewHolder(var inflater: LayoutInflater) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            mBinding.rootView
        ) {
        // the row binding created together with this holder
        val binding: LinearStackBinding = mBinding
    }


}
