/*
 * Builds the holder for the progress_item layout. RowAdapter checks for this holder type, so
 * binding the trailing progress row does not request another load.
 */
package ui.recycler.progress

import android.view.View
import com.renlario.juicenetenterprise.R
import com.renlario.juicenetenterprise.view.core_recycler.items.ProgressItem
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator

class ProgressItemCreator : ViewHolderCreator(R.layout.progress_item) {
    override fun createViewHolder(view: View): BaseViewHolder = ProgressViewHolder(view)

    class ProgressViewHolder(rootView: View) : BaseViewHolder(rootView) {
        // Looked up on first bind; if the view is missing, bind fails with a NullPointerException.
        private val progressBar: Lazy<ProgressItem?> = findView(R.id.progress_item)
        override fun bind(position: Int, item: ListItem, listener: ItemEventListener?) {
            // Throws ClassCastException if another item type uses this layout id.
            item as ProgressItem2
            // Only requires the progress view to be present
            progressBar.value!!
        }
    }
}
