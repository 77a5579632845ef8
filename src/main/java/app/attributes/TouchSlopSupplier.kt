/*
 * Supplies the system's scaled touch slop, in pixels, for the seek bar's context.
 */
package app.attributes

import android.view.ViewConfiguration
import com.rizlee.rangeseekbar.RangeSeekBar

class TouchSlopSupplier(private val seekBar: RangeSeekBar) : () -> Int {
    override fun invoke(): Int =
        ViewConfiguration.get(seekBar.context).scaledTouchSlop
}
