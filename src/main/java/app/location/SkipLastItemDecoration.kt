/*
 * Reserves divider space after each item like DividerItemDecoration, except for the adapter's last
 * position, whose offset rect is emptied.
 */
package app.location

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class SkipLastItemDecoration internal constructor(context: Context?, orientation: Int) :
    DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position: Int = parent.getChildAdapterPosition(view)
        // Uses the state's total item count rather than the attached children, so only the final
        // adapter position matches, not the last visible row.
        val itemCount: Int = state.getItemCount()

        // No offset for the last item
        if (position == itemCount - 1) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
