package app.location

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

class SwipeRefreshPageListener(private val swipeRefreshLayout: SwipeRefreshLayout) :
    ViewPager.OnPageChangeListener {
    /**
     * Any nonzero state disables pull-to-refresh. It is re-enabled only when the state returns to
     * 0 while isRefreshing is false.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (!swipeRefreshLayout.isRefreshing) {
            // Pull-to-refresh is only allowed while the pager is idle
            swipeRefreshLayout.isEnabled = state == 0
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // No implementation needed for this listener
    }

    override fun onPageSelected(position: Int) {
        // No implementation needed for this listener
    }
}
