/*
 * Shows the presenter's vehicles in a RecyclerView whose adapter reads mPresenter.items directly,
 * one inflated TeslaVehicleNameItem row per item. Each row reports taps back to this fragment,
 * which asks the presenter for the vehicle at that position and returns it to the caller.
 */
package app.tesla.vehiclenames.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseScreenFragment
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.tesla.tesla_vehicle_names.adapter.items.tesla_vehicle_name_item.TeslaVehicleNameItem
import ui.recycler.holder.ItemEventListener

/**
 * Lists the Tesla vehicles the user can add. Tapping one finishes the screen with RESULT_OK and
 * the vehicle under "TESLA_VEHICLE_MODEL"; Back leaves it cancelled.
 */
class TeslaVehicleNamesFragment : BaseScreenFragment(), ItemEventListener {

    /**
     * Must be assigned before onCreateView.
     */
    lateinit var mPresenter: TeslaVehiclesPresenter

    override fun getScreenName() = "Tesla vehicle names screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = NamesAdapter()
        }
    }

    override fun onItemEvent(position: Int) {
        // A position the presenter has no vehicle for is ignored, and the screen stays open.
        val vehicle = mPresenter.vehicleAt(position) ?: return
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra("TESLA_VEHICLE_MODEL", vehicle))
            finish()
        }
    }

    inner class NamesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Counts straight from the presenter's list, so that list must be set when the
         * RecyclerView first lays out its rows.
         */
        override fun getItemCount() = mPresenter.items.size

        /**
         * An anonymous holder is enough, since onBindViewHolder reads the row back from itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_tesla_vehicle_name, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast requires the root of item_tesla_vehicle_name to be a TeslaVehicleNameItem.
            val row = holder.itemView as TeslaVehicleNameItem
            // Set on every bind, because recycled rows come back without any guarantee of which
            // fragment they belong to.
            row.listener = this@TeslaVehicleNamesFragment
            row.bindModel(position, mPresenter.items[position])
        }
    }
}
