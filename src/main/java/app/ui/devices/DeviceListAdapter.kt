/*
 * Adapts a list of device name strings to rows inflated from box_list_item. Each row's name
 * TextView is kept in a holder stored as the view tag, and the text is set from the item for both
 * new and recycled rows.
 */
package app.ui.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.renlario.juicenetenterprise.R

class DeviceListAdapter(context: Context, devicesList: ArrayList<String>)
    : ArrayAdapter<String>(context, R.layout.box_list_item, devicesList) {

    /**
     * A new row gets its text from the holder's init. A recycled row has its text reset through
     * its holder, and a null item shows as an empty string.
     */
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val item = getItem(position)
        val view = convertView ?: createView(viewGroup, item)

        if (convertView != null) {
            val holder = view.tag as DeviceItemHolder
            val boxName = item ?: ""
            holder.nameView.text = boxName
        }

        return view
    }

    private fun createView(container: ViewGroup, item: String?): View {
        val boxRow: View = LayoutInflater.from(context)
                .inflate(R.layout.box_list_item, container, false)

        boxRow.tag = DeviceItemHolder(boxRow, item ?: "")

        return boxRow
    }

    /**
     * Looks up the name view once per inflated row, so recycled rows skip findViewById.
     */
    class DeviceItemHolder constructor(view: View, deviceName: String) {
        val nameView: TextView = view.findViewById(R.id.tv_device_name)

        init {
            nameView.text = deviceName
        }
    }
}
