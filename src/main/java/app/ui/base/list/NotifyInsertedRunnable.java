/*
 * Tells the owner's RowAdapter that one item was inserted at its last position, which is the item
 * count minus one, so the item must already be counted when this runs.
 */
package app.ui.base.list;

import ui.recycler.adapter.RowAdapter;

public final class NotifyInsertedRunnable implements Runnable {
    public final RowListController owner;

    public NotifyInsertedRunnable(RowListController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RowAdapter rowAdapter = owner.adapter;
        rowAdapter.notifyItemInserted(rowAdapter.getItemCount() - 1);
    }
}
