package app.ui.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renlario.juicenetenterprise.R

/** Views of one item_plug_grid row, kept in the row's tag by PlugTypeAdapter. */
class PlugViewHolder(view: View) {
    val plugName: TextView = view.findViewById(R.id.plug_type)
    val plugImage: ImageView = view.findViewById(R.id.plug_icon)
}
