package app.location

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

class SwipeRefreshPageListener(private val swipeRefreshLayout: SwipeRefreshLayout) :
    ViewPager.i_2 {
    /**
     * Any nonzero state disables pull-to-refresh. It is re-enabled only when the state returns to
     * 0 while f is false.
     */
    override fun Y4(state: Int) {
        if (!swipeRefreshLayout.f) {
            // Pull-to-refresh is only allowed while the pager is idle
            swipeRefreshLayout.isEnabled = state == 0
        }
    }

    override fun l0(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // No implementation needed for this listener
    }

    override fun l5(position: Int) {
        // No implementation needed for this listener
    }
}
