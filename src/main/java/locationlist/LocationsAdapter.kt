/*
 * Shows a list of LocationItem rows in a RecyclerView, each with a name, an address, an optional
 * distance and a port count. onCreateViewHolder inflates the row layout, looks up its four text
 * views and wraps them in a StatusBinding held by a LocationViewHolder. onBindViewHolder then
 * fills that binding from items at the given position. Taps on a row go through a debounced
 * listener and reach the adapter listener as an adapter position.
 */
package locationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.enterprise.common.DistanceUnit
import app.locations.list.LocationItem
import app.ui.binding.StatusBinding
import com.renlario.juicenetenterprise.R
import ui.extensions.DebouncedClickListener

/**
 * items can be replaced from outside, but RecyclerView redraws only after one of the adapter's
 * notify calls.
 */
class LocationsAdapter(
        var items: List<LocationItem>,
        private val listener: LocationAdapterListener,
        private val metricScaleUnit: DistanceUnit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LocationViewHolder).binding.apply {
            val item = items[position]
            val context = root.context

            statusFour.text = item.name
            statusTwo.text = item.address

            item.distance?.apply {
                val distanceInMeters = metricScaleUnit.ratioToMeters * this
                // For example, a distance of 2.5 with a ratioToMeters of 1000 gives 2500.0, shown
                // as 2500.000 followed by the unit's name and the away text.
                statusThree.visibility = View.VISIBLE
                statusThree.text = "%.3f %s %s".format(distanceInMeters, root.context.getString(metricScaleUnit.nameResId), context.getString(R.string.away))
            } ?: run {
                // Visibility is set in both branches because recycled holders keep the previous
                // row's state.
                statusThree.visibility = View.GONE
            }

            // Total ports come first, then available: 4 total and 1 available reads 4/1.
            statusOne.text = "%s/%s".format(item.totalPorts, item.availablePorts)
            // Red only for a total of exactly 0; a null total falls through to violet.
            statusOne.background = if (item.totalPorts != null && item.totalPorts == 0) context.getDrawable(R.drawable.strong_red_rounded_background)
                                        else context.getDrawable(R.drawable.dark_violet_rounded_background)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val viewHolder: RecyclerView.ViewHolder

        view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.location_list_item, viewGroup, false)

        // a missing child view fails with the name of the first absent id
        fun <T : View> findRequired(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val statusOne = findRequired<TextView>(R.id.devices_amount_view)
        val statusTwo = findRequired<TextView>(R.id.location_address_view)
        val statusThree = findRequired<TextView>(R.id.location_miles_view)
        val statusFour = findRequired<TextView>(R.id.location_name_view)

        viewHolder = LocationViewHolder(StatusBinding(
                view as ConstraintLayout,
                statusFour,
                statusOne,
                statusThree,
                statusTwo))

        return viewHolder
    }

    inner class LocationViewHolder(val binding: StatusBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.apply {
                // adapterPosition is read when the tap fires, not when the holder is built, so it
                // follows item moves; taps pass through DebouncedClickListener with 1000 ms.
                val clickListener = DebouncedClickListener(1000L, { listener.onItemClick(adapterPosition) })
                setOnClickListener(clickListener)
                isClickable = clickListener != null
            }
        }
    }

    interface LocationAdapterListener {
        fun onItemClick(position: Int)
    }
}
