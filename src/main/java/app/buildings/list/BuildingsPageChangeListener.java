package app.buildings.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only one callback does any work. It hides the gradient when the position is the last tab
 * and shows it otherwise.
 */
public class BuildingsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BuildingListFragment host;

    public BuildingsPageChangeListener(BuildingListFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == host.tabs.getTabCount() - 1)
            host.gradient.setVisibility(View.INVISIBLE);
        else
            host.gradient.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
