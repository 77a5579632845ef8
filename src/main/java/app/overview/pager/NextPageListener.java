/*
 * Click handler that moves the overview pager of a MultiOverviewPage forward one page with a
 * smooth scroll.
 */
package app.overview.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renlario.drasatra.overviewPage.MultiOverviewPage;

public final class NextPageListener implements View.OnClickListener {
    public final MultiOverviewPage overviewPage;

    @Override
    public final void onClick(View view) {
        MultiOverviewPage multiOverviewPage = this.overviewPage;
        // The last index is pages.size() - 1; with 3 pages, a click while on item 2 is ignored, so
        // the pager never asks for an index past the end.
        if (multiOverviewPage.viewPager.getCurrentItem() != multiOverviewPage.pages.size() - 1) {
            ViewPager viewPager = multiOverviewPage.viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    public NextPageListener(MultiOverviewPage multiOverviewPage) {
        this.overviewPage = multiOverviewPage;
    }
}
