/*
 * Shows charging history either as a two-tab pager (public and home) or as one fragment in a
 * single frame, depending on which ChargingHistoryView method the presenter calls. onCreateView
 * binds the pager, its group, the single frame and the tabs, throwing with the name of the first
 * missing view. onViewCreated sets the title and then attaches the presenter. Each show method
 * makes one container visible and the other GONE.
 */
package app.charging.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.history.session2.HistoryFragment;
import app.history.session2.RecentPageFragment;
import app.ui.base2.BaseScreenFragment;

import com.renlario.juicenetenterprise.R;
import com.google.android.material.tabs.TabLayout;

public class ChargingHistoryFragment extends BaseScreenFragment implements ChargingHistoryView {

    /**
     * Dereferenced in onViewCreated and in the adapter, so it must be assigned before the view is
     * created.
     */
    public ChargingHistoryPresenter presenter;

    public ViewPager pager;
    public TabLayout tabs;

    public LinearLayout pagerGroup;
    public FrameLayout singleFrame;

    /**
     * Its text is set in onViewCreated before the presenter is attached.
     */
    public TextView titleName;

    /**
     * The page count is fixed at two; titles and fragments branch only on position 0 against every
     * other position.
     */
    public class ChargingPagerAdapter extends FragmentPagerAdapter {
        public ChargingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This must agree with the two-way branches in getPageTitle and getItem. A higher count would add pages
            // that all resolve to home charging.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives the public text; position 1, or any other value, gives the home
            // text.
            if (position == 0) {
                return getString(R.string.public_charging_text);
            } else {
                return getString(R.string.home_charging_text);
            }
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                // The fragment manager calls getItem only when it holds no fragment for this
                // position, so these getters are not queried again for pages it still holds.
                return presenter.getPublicCharging();
            } else {
                return presenter.getHomeCharging();
            }

        }
    }

    // region View creation

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_charging_history, null, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.pager;
        // Each successful lookup moves missingId to the next id; if the single frame is missing,
        // the message names R.id.single_frame.
        ViewPager pagerView = view.findViewById(R.id.pager);
        if (pagerView != null) {
            missingId = R.id.pager_group;
            LinearLayout pagerGroupView = view.findViewById(R.id.pager_group);
            if (pagerGroupView != null) {
                missingId = R.id.single_frame;
                FrameLayout singleFrameView = view.findViewById(R.id.single_frame);
                if (singleFrameView != null) {
                    missingId = R.id.tabs;
                    TabLayout tabsView = view.findViewById(R.id.tabs);
                    if (tabsView != null) {
                        // The layout root must be a RelativeLayout. Fields are assigned only once
                        // all four views are found.
                        RelativeLayout root = (RelativeLayout) view;
                        pager = pagerView;
                        tabs = tabsView;
                        pagerGroup = pagerGroupView;
                        singleFrame = singleFrameView;
                        return root;
                    }
                }
            }
        }
        // The message carries the "package:id/name" form of the first view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleName.setText(getResources().getString(R.string.charging_history));
        // Attached last, after the views are bound and the title is set, so the presenter can call
        // any show method straight away.
        presenter.takeView(this);
    }

    @Override
    public String getScreenName() {
        return "Charging history";
    }

    // endregion

    // region ChargingHistoryView implementation

    @Override
    public void showPagerTabs() {
        // GONE removes the single frame from layout entirely, so the pager group takes all the
        // space.
        pagerGroup.setVisibility(View.VISIBLE);
        singleFrame.setVisibility(View.GONE);
        // Each call installs a fresh adapter and rebuilds the tabs from its two titles.
        pager.setAdapter(new ChargingPagerAdapter(getChildFragmentManager()));
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void showPublicCharging(HistoryFragment fragment) {
        pagerGroup.setVisibility(View.GONE);
        singleFrame.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever fragment single_frame held, so switching between public and
        // home leaves one. commit runs later on the main thread and throws if the fragment's state
        // has already been saved.
        transaction.replace(R.id.single_frame, fragment);
        transaction.commit();
    }

    @Override
    public void showHomeCharging(RecentPageFragment fragment) {
        pagerGroup.setVisibility(View.GONE);
        singleFrame.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Same steps as showPublicCharging, differing only in the fragment type.
        transaction.replace(R.id.single_frame, fragment);
        transaction.commit();
    }

    // endregion
}
