/*
 * PagerAdapter that shows a list of StatusPanel objects, using each panel itself as the page key
 * and adding or removing its view in the pager container as pages are created or destroyed.
 */
package app.overview.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.core.StatusPanel;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    /**
     * The adapter keeps this list reference as given, so getCount follows the list's current size.
     */
    public ArrayList<StatusPanel> views;

    public ViewListPagerAdapter(ArrayList<StatusPanel> panelList) {
        this.views = panelList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((StatusPanel) object).getView());
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StatusPanel vi = this.views.get(position);
        container.addView(vi.getView());
        return vi;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // A page matches a view only when the key is a StatusPanel whose own view is that same
        // instance.
        return (obj instanceof StatusPanel) && ((StatusPanel) obj).getView() == v;
    }
}
