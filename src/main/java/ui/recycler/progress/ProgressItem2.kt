/*
 * Marker row that the adapter shows with the progress_item layout.
 */
package ui.recycler.progress

import com.renlario.juicenetenterprise.R
import ui.recycler.holder.ListItem

class ProgressItem2 : ListItem {
    override fun getLayoutResId() = R.layout.progress_item
}
