package app.buildings.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only one callback does any work. It hides the gradient when the position equals the tab count
 * and shows it otherwise.
 */
public class BuildingsPageChangeListener implements ViewPager.i_2 {

    public final BuildingListFragment host;

    public BuildingsPageChangeListener(BuildingListFragment host) {
        this.host = host;
    }

    @Override
    public void l0(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void l5(int position) {
        if (position == host.tabs.getTabCount())
            host.gradient.setVisibility(View.INVISIBLE);
        else
            host.gradient.setVisibility(View.VISIBLE);
    }

    @Override
    public void Y4(int state) {

    }
}
