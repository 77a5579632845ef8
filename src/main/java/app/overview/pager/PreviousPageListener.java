/*
 * Click handler that moves the overview pager of a MultiOverviewPage back one page with a smooth
 * scroll.
 */
package app.overview.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renlario.drasatra.overviewPage.MultiOverviewPage;

public final class PreviousPageListener implements View.OnClickListener {
    public final MultiOverviewPage overviewPage;

    @Override
    public final void onClick(View view) {
        MultiOverviewPage multiOverviewPage = this.overviewPage;
        // Item 0 is the first page, so a click there is ignored instead of asking the pager for
        // index -1.
        if (multiOverviewPage.viewPager.getCurrentItem() != 0) {
            ViewPager viewPager = multiOverviewPage.viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        }
    }

    public PreviousPageListener(MultiOverviewPage multiOverviewPage) {
        this.overviewPage = multiOverviewPage;
    }
}
