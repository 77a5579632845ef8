/*
 * Shows a tabbed pager of building pages whose count, titles and fragments all come from the
 * presenter. onCreateView inflates the layout and binds four required views, throwing with the
 * resource name of the first one it cannot find. onViewCreated attaches the presenter and then
 * wires the adapter, the tabs and a page-change listener that shows or hides the gradient. The
 * presenter is attached in onViewCreated and onResume and detached in onStop, so presenter must be
 * assigned before the view is created and takeView must tolerate being called twice.
 */
package app.buildings.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.locations.presenter.DetailsFragment;
import app.locations.presenter.LocationModel;
import app.ui.base2.BaseScreenFragment;

import com.renlario.juicenetenterprise.R;
import com.google.android.material.tabs.TabLayout;

public class BuildingListFragment extends BaseScreenFragment implements BuildingsView {

    /**
     * Dereferenced without a check in onViewCreated, onResume, onStop and by the adapter, so it
     * must be set before the view is created.
     */
    public BuildingsPresenter presenter;

    /**
     * Bound in onCreateView; BuildingsPageChangeListener reads tabs and gradient directly through
     * its host reference.
     */
    public ViewPager pager;
    public TabLayout tabs;

    /**
     * Made INVISIBLE by the page-change listener when the last tab is selected and VISIBLE for any
     * other tab.
     */
    public View gradient;
    public View progressIndicator;

    /**
     * Written by showBuildingName.
     */
    public TextView titleName;

    @Override
    public void hideLoadingIndicator() {
        // INVISIBLE keeps the indicator's layout space, so hiding it does not shift surrounding
        // views.
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_building_fragment, null, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.gradient;
        // Each successful lookup moves missingId on to the next id, so at the first null it still
        // names that view; if the pager is absent, missingId is R.id.pager when control falls
        // through.
        View gradientView = view.findViewById(R.id.gradient);
        if (gradientView != null) {
            missingId = R.id.pager;
            ViewPager pagerView = view.findViewById(R.id.pager);
            if (pagerView != null) {
                missingId = R.id.progress_indicator;
                FrameLayout progressView = view.findViewById(R.id.progress_indicator);
                if (progressView != null) {
                    missingId = R.id.tabs;
                    TabLayout tabsView = view.findViewById(R.id.tabs);
                    if (tabsView != null) {
                        // Fields are assigned only after all four views are found, so a failed
                        // bind leaves them unchanged; the cast requires the layout root to be a
                        // ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        pager = pagerView;
                        tabs = tabsView;
                        gradient = gradientView;
                        progressIndicator = progressView;
                        return root;
                    }
                }
            }
        }
        // getResourceName returns a "package:id/name" string, so a missing tabs view gives a
        // message ending in ":id/tabs".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before the adapter is set, because the adapter answers every page query through
        // the presenter.
        presenter.takeView(this);
        // The child fragment manager nests the tab fragments inside this fragment's lifecycle.
        pager.setAdapter(new BuildingsPagerAdapter(getChildFragmentManager()));
        // Creates one tab per adapter page, titled by getPageTitle, and keeps tab selection in
        // step with the pager.
        tabs.setupWithViewPager(pager);

        pager.addOnPageChangeListener(new BuildingsPageChangeListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches after onStop dropped the view, since returning from the stopped state reaches
        // onResume without rerunning onViewCreated.
        presenter.takeView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the takeView in onResume.
        presenter.dropView();
    }

    @Override
    public void showLoadingIndicator() {
        progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "Building List Screen";
    }

    @Override
    public String showBuildingName(LocationModel location) {
        // Uses DetailsFragment's static formatter; the same text is shown and returned to the
        // caller.
        String text = DetailsFragment.formatLocationTitle(location);

        titleName.setText(text);

        return text;
    }

    /**
     * Inner class, so every page query reads the enclosing fragment's presenter.
     */
    public class BuildingsPagerAdapter extends FragmentPagerAdapter {
        public BuildingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Positions 0 to count-1 are passed to getTabTitle and getTabFragment, so the
            // presenter must answer for each of them.
            return presenter.getTabCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return presenter.getTabTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem either reuses a fragment already held by the fragment manager
            // or calls getItem for a new one. Registering here covers both cases, whereas getItem
            // alone would miss reused fragments.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            presenter.registerFragment(fragment, position);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment yet for this position.
            return presenter.getTabFragment(position);
        }
    }
}
