/*
 * Draws a divider drawable, by default the theme's listDivider, after each item except the last,
 * in horizontal or vertical lists. getItemOffsets reserves the divider's intrinsic width to the
 * right of each item, or its height below it. onDrawOver paints the drawable inside that reserved
 * strip. Offsets skip the last adapter position, while drawing skips the last attached child.
 */
package ui.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rect reused for every child on each draw pass.
     */
    private val bounds = Rect()

    /**
     * Can be replaced after construction; null means no offsets and no drawing.
     */
    var divider: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(ATTRS)
        divider = array.getDrawable(0)
        array.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null) {
            outRect.setEmpty()
            return
        }

        when {
            // Compared against state.itemCount, so only the final adapter position gets no gap.
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> outRect.setEmpty()
            orientation == HORIZONTAL -> outRect.set(0, 0, divider.intrinsicWidth, 0)
            orientation == VERTICAL -> outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider

        if (parent.layoutManager == null || divider == null) return

        if (orientation == HORIZONTAL) {
            canvas.save()

            val top: Int
            val bottom: Int

            // With clipToPadding, the canvas and the divider stay inside the padded area;
            // otherwise the divider spans the full height.
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }

            // Walks attached children in order and leaves out the last one; with zero or one child
            // the range is empty and nothing is drawn.
            parent.childCount.also { childCount ->
                (0 until childCount - 1).forEach { index -> // skip last element
                    val child = parent.getChildAt(index)

                    if (parent.layoutManager != null) {
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                    }

                    // Decorated bounds include the offset from getItemOffsets, so the divider ends
                    // at that right edge and follows translationX: right 300 and width 2 draw from
                    // 298 to 300.
                    val right = bounds.right + child.translationX.roundToInt()
                    val left = right - divider.intrinsicWidth
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }

            canvas.restore()
        } else if (orientation == VERTICAL) {
            canvas.save()

            val left: Int
            val right: Int

            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }

            parent.childCount.also { childCount ->
                (0 until childCount - 1).forEach { index ->
                    val child = parent.getChildAt(index)
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Same scheme vertically: bounds.bottom 480, translationY 0 and height 1 place
                    // the divider from 479 to 480.
                    val bottom = bounds.bottom + child.translationY.roundToInt()
                    val top = bottom - divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }

            canvas.restore()
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
