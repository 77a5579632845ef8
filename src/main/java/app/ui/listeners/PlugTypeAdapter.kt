/*
 * Grid adapter that draws each PlugTypeItem as a labelled connector icon, with a background that
 * shows whether it is selected. The list is held by reference, so toggleSelection flips an item's
 * flag in place and calls notifyDataSetChanged, which makes the grid call getView again and
 * repaint. getView reuses recycled cells through a view holder kept in each view's tag.
 */
package app.ui.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.charger.connector.ConnectorType
import com.renlario.juicenetenterprise.R

class PlugTypeAdapter(var plugTypes:MutableList<PlugTypeItem>, val context: Context) : BaseAdapter() {

    /**
     * position must be a valid index. For example, toggleSelection(2) on an unselected item marks
     * it selected, and the next getView(2) gives it plug_background_selected.
     */
    fun toggleSelection(position: Int) {
        plugTypes[position].selected = !plugTypes.get(position).selected
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return plugTypes.size
    }

    override fun getItem(position: Int): Any {
        return plugTypes.get(position)
    }

    /**
     * Ids are the positions, so they shift when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: PlugViewHolder
        val plugTypeItem = this.plugTypes.get(position)

        if (convertView == null) {
            val inflater = LayoutInflater.from(this.context)
            view = inflater.inflate(R.layout.item_plug_grid, parent, false)
            holder = PlugViewHolder(view)
            // The holder is stored in the tag so that the else branch can take it back when the
            // grid passes this view in again as convertView.
            view.setTag(holder)
        } else {
            view = convertView
            holder = view.getTag() as PlugViewHolder
        }

        // Both when expressions have no else branch, so every ConnectorType needs an entry in
        // each: a new type must be added to both the label and the image.
        holder.plugName.text =  when(plugTypeItem.plugType) {
            ConnectorType.Unknown -> "Unknown"
            ConnectorType.J1772 -> "Type 1 (J1772)"
            ConnectorType.Type2 -> "Type 2"
            ConnectorType.ChaDemo -> "CHAdeMO"
            ConnectorType.Ccs1 -> "CCS-1"
            ConnectorType.Ccs2 -> "CCS-2"
            ConnectorType.GbtDc -> "DC GB/T"
            ConnectorType.GbtAC -> "AC GB/T"
            ConnectorType.Schuko -> "Schuko"
            ConnectorType.TypeFschuko ->"Type F Schuko"
            ConnectorType.Type3A -> "Type 3A"
        }
        holder.plugImage.setImageResource(
            when(plugTypeItem.plugType){
            // drawable for the unknown plug type
            ConnectorType.Unknown -> 2131231605
            ConnectorType.J1772 -> R.drawable.type1_off_24px
            ConnectorType.Type2 -> R.drawable.type2_off_24px
            ConnectorType.ChaDemo -> R.drawable.chademo_off_24px
            ConnectorType.Ccs1 -> R.drawable.combo1_off_24px
            ConnectorType.Ccs2 -> R.drawable.combo2_off_24px
            ConnectorType.GbtAC -> R.drawable.gbt_off_24px
            // GbtAC and GbtDc share one icon and differ only in their label.
            ConnectorType.GbtDc -> R.drawable.gbt_off_24px
            ConnectorType.Schuko -> R.drawable.univ_off_24px
            ConnectorType.TypeFschuko -> R.drawable.eu_fr_off_24px
            ConnectorType.Type3A -> R.drawable.commando_off_24px
        })

        // Both branches set a background because a recycled view still carries the one from its
        // previous item.
        if(plugTypeItem.selected){
            view.setBackgroundResource(R.drawable.plug_background_selected)
        }else {
            view.setBackgroundResource(R.drawable.plug_background)
        }
        return view
    }
}
