/*
 * Adapter keyed by layout id: each item's layout resource is its view type, and the first creator
 * registered with that id inflates the view and builds the holder. Binding is delegated to
 * BaseViewHolder. Binding the last row requests more rows through the callback, unless that row is
 * the progress holder.
 */
package ui.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.holder.BaseViewHolder
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator
import ui.recycler.progress.ProgressItemCreator

class RowAdapter(
    private val creators: List<ViewHolderCreator>,
    private val callback: LoadMoreCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemEventListener? = null

    var items: MutableList<ListItem> = mutableListOf()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayoutResId()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every creator returns a BaseViewHolder, so this cast holds for holders built here.
        val viewHolder = holder as BaseViewHolder
        viewHolder.bind(position, items[position], listener)

        // Reaching the last row asks for more, unless that row is the progress item
        if (position == items.size - 1 && viewHolder !is ProgressItemCreator.ProgressViewHolder) {
            callback?.onLoadMore()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws when an item's layout has no registered creator. With duplicate layout ids, the
        // first creator wins.
        val creator = creators.firstOrNull { it.layoutRes == viewType }
            ?: throw IllegalArgumentException("Invalid view holder type id")

        val view = LayoutInflater
            .from(parent.context)
            .inflate(creator.layoutRes, parent, false)

        return creator.createViewHolder(view)
    }
}
