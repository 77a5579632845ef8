/*
 * Connects a RecyclerView to a RowAdapter that sends its load-more requests to this controller
 * instead of the outer callback. On each request, if a progress creator was among the rows, it
 * appends a progress item, posts the insert notification and then forwards to the outer callback.
 * If no progress creator was given, the request stops here. setData swaps in a copied list and
 * refreshes every row.
 */
package app.ui.base.list

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.SkipLastItemDecoration
import app.util.getDrawableCompat
import ui.recycler.adapter.LoadMoreCallback
import ui.recycler.adapter.RowAdapter
import ui.recycler.holder.ItemEventListener
import ui.recycler.holder.ListItem
import ui.recycler.holder.ViewHolderCreator
import ui.recycler.progress.ProgressItem2
import ui.recycler.progress.ProgressItemCreator

/**
 * Binds rows to a [RecyclerView], with the ability to alter the data set after it's bound.
 */
class RowListController(
    private val recyclerView: RecyclerView,
    rows: List<ViewHolderCreator>,
    listener: ItemEventListener?,
    private val callback: LoadMoreCallback?
) : LoadMoreCallback {

    @JvmField val adapter = RowAdapter(rows, this)

    private val hasProgressItem = rows.any { it is ProgressItemCreator }

    init {
        adapter.listener = listener
        this.recyclerView.adapter = adapter
    }

    override fun onLoadMore() {
        if (hasProgressItem) {
            adapter.items.add(ProgressItem2())

            // Deferred because onLoadMore runs inside onBindViewHolder, where RecyclerView rejects
            // change notifications during layout.
            recyclerView.post(NotifyInsertedRunnable(this))

            callback?.onLoadMore()
        }
    }

    fun addDividerRes(@DrawableRes res: Int) {
        val drawable = recyclerView.resources.getDrawableCompat(res)

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val context = recyclerView.context
            val decoration = SkipLastItemDecoration(context, layoutManager.orientation)
            decoration.setDrawable(drawable)
            recyclerView.addItemDecoration(decoration)
        }
    }

    fun setData(data: List<ListItem>) {
        // Copied so that appending the progress item never changes the caller's list.
        adapter.items = data.toMutableList()
        adapter.notifyDataSetChanged()
    }

    private class NotifyInsertedRunnable(private val controller: RowListController) : Runnable {
        @Suppress("GrazieInspection")
        override fun run() {
            val adapter = controller.adapter

            with(adapter) {
                val end = itemCount
                // The progress item is already appended, so end - 1 is its index: 10 rows plus
                // progress gives 11 items and an insert at 10.
                val last = if (end > 0) {
                    end - 1
                } else {
                    0
                }

                adapter.notifyItemRangeInserted(last, 1)
            }
        }
    }

    companion object

    fun getAdapter(): RowAdapter = adapter

    fun getHasProgressItem(): Boolean = hasProgressItem
}
