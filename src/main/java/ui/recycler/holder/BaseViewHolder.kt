/*
 * Holder base with a single bind entry that takes the position, item and optional listener;
 * findView and bindView resolve child views lazily on first access, without synchronization.
 */
package ui.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View?> findView(id: Int): Lazy<T?> =
        lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(id) as T? }

    protected fun <T : View> bindView(id: Int): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<T>(id) }

    abstract fun bind(
        position: Int,
        item: ListItem,
        listener: ItemEventListener?
    )
}
