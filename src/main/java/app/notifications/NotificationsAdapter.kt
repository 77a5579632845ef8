/*
 * Binds a mutable list of NotificationType items to RecyclerView rows, each with a title, a
 * deliveries subtitle and a checkbox. onCreateViewHolder inflates the row layout into a
 * NotificationViewHolder. onBindViewHolder then fills it in three steps. It maps the item's server
 * name to a localized NotificationEvent title and joins the enabled delivery names into localized
 * text. It then attaches new click listeners that carry the item, the adapter and the position.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.a.d.f0.notification.NotificationType
import app.notifications.events.EmailEvent
import app.notifications.events.NotificationEvent
import app.util.lazyFindView
import com.renlario.juicenetenterprise.R

class NotificationsAdapter(val items: MutableList<NotificationType>,
                           val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only NotificationViewHolder instances.
        val vHolder = holder as NotificationViewHolder
        val item = items[position]
        val serverEvent = item.name
        var event: NotificationEvent? = null
        // Scans every event without stopping, so the last exact, case-sensitive match wins. For
        // example, "Charging stop" maps to CHARGING_STOP, but "charging stop" matches nothing.
        NotificationEvent.values().forEach { notificationEvent ->
            if(notificationEvent.value == serverEvent) {
               event = notificationEvent
            }
        }
        // When no event matched, the raw server name is shown, so unknown types still get a title.
        vHolder.titleView.text = event?.let {
            vHolder.titleView.resources.getString(it.strRes)
        } ?: serverEvent

        when(item.hasEnabledDelivery()) {
            true -> vHolder.checkBox.isChecked = true
            false -> {
                vHolder.checkBox.isChecked = false
                vHolder.checkBox.isClickable = false
            }
        }

        val deliveries = vHolder.subtitleView
        val enableDeliveries = item.enabledDeliveriesString

        val resources = vHolder.itemView.resources
        // Delivery names with no EmailEvent are dropped, and toSet removes repeated localized
        // strings. So ["Send email", "Send email", "Fax"] yields the send_email text once.
        val deliveriesString = enableDeliveries.mapNotNull { deliveryName ->
            val event = EmailEvent.values().find {
                it.value == deliveryName
            }
            event?.let { resources.getString(it.strRes) }
        }.toSet().fold(StringBuilder(), { acc, s ->
            if(acc.isNotEmpty()) {
                // The separator goes before every entry but the first, giving "A, B" for two
                // entries. An empty set leaves the subtitle empty.
                acc.append(",").append(" ")
            }
            acc.append(s)
        }).toString()

        deliveries.text = deliveriesString

        // Listeners are replaced on every bind, so a recycled row acts on its current item and
        // position.
        vHolder.checkBox.setOnClickListener(NotificationDeliveryClickListener(item, this, position))
        vHolder.layout.setOnClickListener(NotificationItemClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.notifications_list_item, parent, false)
        return NotificationViewHolder(view)
    }

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val titleView by view.lazyFindView<TextView>(R.id.tv_notification_title)

        internal val subtitleView by view.lazyFindView<TextView>(R.id.tv_deliveries_enabled)

        internal val layout by view.lazyFindView<LinearLayout>(R.id.layout_notification)

        val checkBox by view.lazyFindView<CheckBox>(R.id.switch_box_notification)
    }

    interface OnItemClickListener
}
