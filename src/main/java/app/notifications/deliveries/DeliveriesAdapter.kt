/*
 * Adapts a fixed list of DeliveryType items to list rows, each showing a capitalized name and a
 * checkbox. getView inflates a row only when no convertView is given and stores a
 * DeliveriesItemHolder in the view's tag. Recycled rows fetch that holder and rebind it to the new
 * item.
 */
package app.notifications.deliveries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import c.a.d.f0.notification.DeliveryType
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R
import java.util.Locale

class DeliveriesAdapter(val items: List<DeliveryType>,
                        val onDeliveryChangedListener: OnDeliveryChangedListener) : BaseAdapter() {
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * The position doubles as the id, so ids stay stable only while the list is unchanged.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val item = items[position]
        val view: View?
        if(convertView == null) {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.delivery_list_item, viewGroup, false)
            // Storing the holder in the tag is what lets the recycled branch find it again.
            view.tag = DeliveriesItemHolder(view, item)
        } else {
            view = convertView
            (view.tag as DeliveriesItemHolder).bind(item)
        }
        return view
    }

    private inner class DeliveriesItemHolder(view: View, item: DeliveryType) {
        private val titleView by view.lazyFindView<TextView>(R.id.tv_delivery_title)
        private val checkBox by view.lazyFindView<CheckBox>(R.id.switch_box_delivery)
        init {
            bind(item)
        }

        fun bind(item: DeliveryType) {
            titleView.text = item.name
            // Upper-cases only the first character using the default locale, so "email" becomes
            // "Email".
            titleView.text = "${item.name.substring(0, 1).uppercase(Locale.getDefault())}${item.name.substring(1)}"
            // Detaching the listener first keeps the isChecked assignment from firing the previous
            // item's listener during a rebind.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.enabled
            checkBox.setOnCheckedChangeListener(DeliveryToggleListener(this@DeliveriesAdapter, item))
        }
    }

    interface OnDeliveryChangedListener
}
