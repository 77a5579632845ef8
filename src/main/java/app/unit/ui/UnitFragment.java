/*
 * Shows one charger box's overview. onCreate looks up the box named by the box.id argument.
 * onViewCreated builds the swipeable status, control and optional rewards pages. onResume and
 * onPause attach and detach a connection listener whose events drive refreshConnectionState and
 * refreshDrasaTra. These refreshes show or hide the control frame, fill the error view and pass
 * the box heading to the hosting activity, which must implement Host. The side menu is supplied
 * from outside and must exist before onCreateView runs. Page changes store the selected section in
 * settings and log analytics for the screen being left.
 */
package app.unit.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.screens.ScreenSession;
import app.box.cache.BoxManager;
import app.box.cache.ChargerListenerAdapter;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.PageTypeFactory;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;
import app.main.core.pager.PagerArrows;
import app.imagepicker.ImageLoaderHolder;
import app.overview.pager.NextPageListener;
import app.overview.pager.PreviousPageListener;
import app.overview.pager.ViewListPagerAdapter;
import app.ownership.pin.MisaRelPairing;
import app.ownership.pin.OwnershipPairing;
import app.rewards.signup.ConfirmCallbacks;

import app.menu.ResideMenu;

import com.renlario.drasatra.ControlPage;
import com.renlario.drasatra.ErrorView;
import com.renlario.drasatra.StatusPage;
import com.renlario.drasatra.data.JBException;
import com.renlario.drasatra.overviewPage.MultiOverviewPage;
import com.renlario.drasatra.rewards.RewardsPage;
import com.renlario.drasatra.rewards.RewardsSignUpActivity;
import com.renlario.drasatra.rewards.SetZipCodeActivity;
import com.renlario.juicenetenterprise.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Presents an overview of the DrasaTra current status and settings.
 */
public class UnitFragment extends Fragment
        implements ViewPager.OnPageChangeListener, ViewManager,
        OwnershipPairing.PairingListener,
        UnitScreenCallbacks, ConfirmCallbacks {
    /**
     * Pairing helper created in onCreate only when the box was found. onConnected and onReset read
     * its resetting and succeeded flags, and both treat a null value as not resetting and not
     * succeeded.
     */
    public MisaRelPairing unitRequest;
    /**
     * Session for the screen currently shown. setScreen logs it before replacing it; onPause logs
     * it without replacing it.
     */
    public ScreenSession analyticsScreen;
    /**
     * Hosting activity, set in onAttach and cleared in onDetach, so every use checks it for null.
     */
    public Host host;
    /**
     * Built in onViewCreated. The scroll callbacks, the refreshes and onActivityResult use it
     * without a null check, so they depend on the view having been created.
     */
    public MultiOverviewPage overviewPage;
    public RelativeLayout multiOverviewContainer;
    public ErrorView errorView;
    public View controlFrame;
    /**
     * Not assigned in this class; SideBoxComponent.inject sets it. onCreateView,
     * onOptionsItemSelected and updateVersionText dereference it.
     */
    public ResideMenu sideMenu;
    /**
     * Looked up by id in onCreate. A null result there makes onCreate finish the activity.
     */
    public Connection box;
    /**
     * Registered on the box in onResume and removed in onPause, so these callbacks fire only while
     * the fragment is resumed.
     */
    public Connection.Listener connectionListener = new ChargerListenerAdapter() {
        @Override
        public void onStatusChanged(Connection sender, ChargerStatus state) {
            refreshConnectionState();
        }

        @Override
        public void onChargeChanged(Connection sender, DeviceInfo charge) {
            refreshDrasaTra();
        }

        @Override
        public void onConnected(Connection sender) {
            // skip while the pairing is resetting
            if (unitRequest != null && unitRequest.resetting)
                return;

            // On a reconnect outside a reset, the host is given this fragment's box id, not
            // anything read from sender.
            if (host != null) {
                host.onBoxSelected(box.getId());
            }
        }

        @Override
        public void onDisconnected(Connection sender) {
            refreshConnectionState();
        }
    };

    /**
     * Creates an overview for a specific box.
     *
     * @param boxId The identifier of the box to load data for.
     * @return The new Fragment that will hold the box overview.
     */
    public static UnitFragment newInstance(String boxId) {
        // The id travels in the arguments bundle under box.id, which onCreate reads back. Fragment
        // arguments are kept when the system recreates the fragment.
        UnitFragment fragment = new UnitFragment();

        Bundle args = new Bundle();
        args.putString("box.id", boxId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the ordinal of the section the overview reports as current, not the raw position.
        // onViewCreated reads this key back to restore the page.
        BaseApplication2.getSettings().putPreference("selected.box.page", this.overviewPage.getFacility().ordinal());

        // Moving to position 0 skips setScreen. No analytics hit is sent for it, and
        // analyticsScreen keeps the previous session.
        if (position != 0) {
            setScreen(overviewPage);
        }
    }

    @Override
    public void onPageScrolled(int currentItem,
                               float offset,
                               int nextIndex) {
        // Only positions inside the page count are handled. On a page that is not the last, the
        // second setVisibility call overrides the first. For example, offset 0.3 on page 0 of
        // three ends at 0.3, while on the last page the early return leaves it at 0.7.
        if (currentItem >= 0 && currentItem < overviewPage.getPagesCount()) {
            this.overviewPage.setVisibility(1 - offset);
            if (currentItem + 1 == this.overviewPage.getPagesCount()) {
                return;
            }
            this.overviewPage.setVisibility(offset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The wallpaper is updated only once scrolling settles, not during drags or settling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.overviewPage.getmViewPager().getCurrentItem();
            this.updateWallpaper();
        }

    }

    /**
     * On confirm, starts the rewards signup flow.
     */
    @Override
    public void onConfirm() {
        // Request code 906 is matched in onActivityResult, which reloads the rewards page only
        // when the signup returns RESULT_OK.
        String boxId = box.getId();
        int requestCode = 906;
        Intent rewardsSignUpActivity =
                new Intent(this.getActivity(), RewardsSignUpActivity.class);
        rewardsSignUpActivity.putExtra("box.id", boxId);
        this.startActivityForResult(rewardsSignUpActivity, requestCode);
    }

    /**
     * On cancel, which starts zipcode change activity.
     */
    @Override
    public void onCancel() {
        String boxId = box.getId();
        // Request code 193 is matched in onActivityResult, which reloads the rewards page whatever
        // result the zip code screen returns.
        int requestCodeToZipCodeActivity = 193;
        Intent zipCodeActivity = new Intent(getActivity(), SetZipCodeActivity.class);
        zipCodeActivity.putExtra("box.id", boxId);
        startActivityForResult(zipCodeActivity, requestCodeToZipCodeActivity);
    }

    @Override
    public void onReset() {
        // The activity finishes only after a reset the pairing marks as succeeded. A missing
        // pairing or an unsuccessful reset leaves the screen open.
        if (unitRequest != null && unitRequest.succeeded) {
            this.getActivity().finish();
        }
    }

    @Override
    public void onError(Exception error) {
    }

    /**
     * Maps the three overview sections to index 0 and every other section to -1. For example,
     * CONTROL and REWARDS both give 0, just as STATUS_BRIEF does.
     */
    public int pageIndexFor(Section facility) {
        if (facility != Section.STATUS_BRIEF
                && facility != Section.CONTROL
                && facility != Section.REWARDS) {
            return -1;
        }

        return 0;
    }

    private void updateVersionText() {

        // Requires the side menu's right view to contain app_version. The text becomes the
        // localized version label, a space, and the application's version name.
        TextView versionInfo = sideMenu.getRightMenuView().findViewById(R.id.app_version);
        Object[] versionNumber = new Object[]{
                getString(R.string.version),
                ((BaseApplication2) BaseApplication.instance).getAppVersionName()
        };
        versionInfo.setText(String.format("%s %s", versionNumber));
    }

    public boolean hasSingleItem() {
        // Copies every box from the device store, then returns true only for exactly one box. An
        // empty store gives false.
        ArrayList param = new ArrayList();

        BoxManager boxManager = BaseApplication2.getDeviceStore();
        int count = boxManager.boxes.size();
        for (int i = 0; i < count; i++) {
            param.add(boxManager.getBoxAt(i));
        }

        return param.size() == 1;
    }

    public void setScreen(StatusPanel screen) {
        //log the screen data
        if (analyticsScreen != null) {
            analyticsScreen.logSession(this.getActivity());
            Tracker tracker = ((BaseApplication2) BaseApplication.instance).getTracker();
            tracker.setScreenName(analyticsScreen.screenName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // This new session is logged later, by the next setScreen or by onPause.
        this.analyticsScreen = PageTypeFactory.createScreenSession(screen);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails fast when the activity does not implement Host, because box selection, headings
        // and overview refresh all go through it.
        if (!(activity instanceof Host)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        this.host = (Host) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called and add the unit menu.
        this.setHasOptionsMenu(true);
        String boxId = this.getArguments().getString("box.id");
        this.box = BaseApplication2.getDeviceStore().getBoxById(boxId);

        // An unknown id is handled as an unlinked account: the application is notified, the
        // activity finishes, and unitRequest stays null.
        if (this.box == null) {
            ((BaseApplication2)BaseApplication.instance).onAccountUnlinked(getActivity());
            getActivity().finish();
        }
        else if (((MisaRelDevice) this.box).info != null &&
                this.box.getCharge().getSelectedCar() != null &&
                this.box.getCharge().getSelectedCar().getImageUrl() != null) {

            // preload the selected car's image
            ImageLoaderHolder.getInstance(this.getActivity().getApplicationContext())
                    .load(this.box.getCharge().getSelectedCar().getImageUrl()).fetch();
        }

        // The pairing gets this fragment as its listener, so onReset and onError receive its
        // outcomes.
        if (this.box != null) {
            this.unitRequest = new MisaRelPairing(this.getActivity(), box);
            this.unitRequest.listener = this;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        inflater.inflate(R.menu.unit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Hides the first child of the side menu's right layout. This dereferences sideMenu, so
        // the injector must have run before the view is created.
        this.sideMenu.layoutRightMenu.getChildAt(0).setVisibility(View.GONE);
        return inflater.inflate(R.layout.fragment_unit, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_box_side_menu) {
            // The side menu action opens the menu from the right and consumes the event. Other
            // items go to the default handling.
            sideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.box != null) {
            // Removing the listener stops connection events from touching views while paused;
            // onResume adds it back.
            this.box.removeListener(this.connectionListener);
        }

        if (analyticsScreen != null) {
            analyticsScreen.logSession(this.getActivity());
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Events missed while paused are covered by the two refreshes that follow, which read the
        // box's current charge and connection state.
        if (this.box != null) {
            this.box.setListener(this.connectionListener);
        }

        this.refreshDrasaTra();
        this.refreshConnectionState();

        // A new session is created only when one already existed, so resuming before any setScreen
        // call starts no session.
        if (analyticsScreen != null) {
            this.analyticsScreen = PageTypeFactory.createScreenSession(overviewPage);
        }
    }

    @Override
    public void onViewCreated(View v,
                              Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.errorView = v.findViewById(R.id.errorView);
        // The error view keeps this box, and refreshConnectionState reads the connection state and
        // last error through it.
        this.errorView.setBox(this.box);
        this.controlFrame = v.findViewById(R.id.controlFrame);

        // inflate the overview and bind its required views
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View overviewView = inflater.inflate(R.layout.multi_overview, null, false);
        // Records which required view is missing. Each nested check that fails sets the id of the
        // view it looked for, so the exception names the first absent view. For example, an
        // indicator without a left arrow reports left_swipe_indicator.
        int missingViewId = R.id.indicator;
        CirclePageIndicator indicator = overviewView.findViewById(R.id.indicator);
        if (indicator != null) {
            ImageButton leftSwipe = overviewView.findViewById(R.id.left_swipe_indicator);
            if (leftSwipe != null) {
                ViewPager pager = overviewView.findViewById(R.id.overview_pager);
                if (pager != null) {
                    ImageButton rightSwipe = overviewView.findViewById(R.id.right_swipe_indicator);
                    if (rightSwipe != null) {
                        // The inflated root is the MultiOverviewPage itself. Its arrows, tracker
                        // and page list are filled here before the pager is wired up.
                        MultiOverviewPage page = (MultiOverviewPage) overviewView;
                        page.arrows = new PagerArrows(leftSwipe, rightSwipe);
                        page.tracker = this;
                        page.pages = new ArrayList<>();
                        Context context = page.getContext();
                        // Pages are added in the order status, control, then rewards, and the
                        // pager adapter and indicator follow this list.
                        page.pages.add((StatusPage) LayoutInflater.from(context).inflate(R.layout.page_status, null));
                        page.pages.add((ControlPage) LayoutInflater.from(page.getContext())
                                .inflate(R.layout.page_control, null));
                        // The rewards page is added only when KEY_REWARDS_PROGRAM is true, which
                        // is also the default when unset. Otherwise the pager has two pages, and
                        // the code that reloads rewards first checks findPageByFacility(REWARDS)
                        // for null.
                        if (BaseApplication2.getSettings().prefs.getBoolean("KEY_REWARDS_PROGRAM", true)) {
                            RewardsPage rewardsPage = (RewardsPage) LayoutInflater.from(page.getContext())
                                    .inflate(R.layout.rewards_page, null);
                            // The callback is this fragment, the value just stored in
                            // page.tracker.
                            rewardsPage.callback = page.tracker;
                            rewardsPage.initWebView();
                            page.pages.add(rewardsPage);
                        }
                        page.viewPager = (ViewPager) page.findViewById(R.id.overview_pager);
                        page.viewPager.setAdapter(new ViewListPagerAdapter(page.pages));
                        page.pageIndicator = (CirclePageIndicator) page.findViewById(R.id.indicator);
                        page.pageIndicator.setViewPager(page.viewPager);
                        page.pageIndicator.setOnPageChangeListener(page);
                        // The arrow state is set from the starting item before any swipe happens.
                        page.updateArrows(page.viewPager.getCurrentItem());
                        page.arrows.nextArrow.setOnClickListener(new NextPageListener(page));
                        // mutate keeps the dark violet tint from spreading to other users of the
                        // same drawable's shared state.
                        page.arrows.nextArrow.getDrawable().mutate()
                                .setColorFilter(page.getResources().getColor(R.color.dark_violet),
                                        PorterDuff.Mode.SRC_IN);
                        page.arrows.previousArrow.setOnClickListener(new PreviousPageListener(page));
                        page.arrows.previousArrow.getDrawable().mutate()
                                .setColorFilter(page.getResources().getColor(R.color.dark_violet),
                                        PorterDuff.Mode.SRC_IN);
                        this.overviewPage = page;

                        multiOverviewContainer = v.findViewById(R.id.multi_overview_container);
                        multiOverviewContainer.addView(this.overviewPage);
                        this.overviewPage.setManager(this);
                        this.overviewPage.setDrasaTra(this.box);
                        // Reads back the section ordinal stored by onPageSelected, defaulting to
                        // the first section.
                        int selectedIndex = (int) BaseApplication2.getSettings().prefs
                                .getLong("selected.box.page", 0L);

                        //make sure page index is valid
                        if (Section.values().length <= selectedIndex) {
                            // For example, a stored ordinal equal to the number of sections
                            // becomes 0, the first section.
                            selectedIndex = 0;
                        }
                        Section selectedPage = Section.values()[selectedIndex];

                        // fall back to the status page when the charger is not connected
                        if (selectedPage == Section.CONTROL && this.box != null
                                && (this.box.getState() == null || !this.box.getState().isConnected())) {
                            selectedPage = Section.STATUS_BRIEF;
                        }

                        this.overviewPage.setCurrentPageByFacility(selectedPage);

                        // The host is asked to refresh only after the current page has been
                        // chosen.
                        this.host.refreshOverview();

                        if (this.sideMenu != null) {
                            View contentParent = this.getActivity().findViewById(android.R.id.content);
                            this.sideMenu.ignoredViews.add(contentParent);
                        }
                        this.updateVersionText();
                        return;
                    }
                    missingViewId = R.id.right_swipe_indicator;
                } else {
                    missingViewId = R.id.overview_pager;
                }
            } else {
                missingViewId = R.id.left_swipe_indicator;
            }
        }
        // Reached only when one of the four required views is absent. The message uses the
        // resource name of missingViewId.
        throw new NullPointerException("Missing required view with ID: "
                .concat(overviewView.getResources().getResourceName(missingViewId)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Without a rewards page neither request code has anything to reload, so both are skipped.
        if (overviewPage.findPageByFacility(Section.REWARDS) == null) {
            return;
        }
        /**
         * If rewards has been signed up for, reload the view into a page
         */
        if (requestCode == 906) {
            RewardsPage rewardsPage = (RewardsPage) overviewPage.findPageByFacility(Section.REWARDS);
            if (resultCode == Activity.RESULT_OK) {
                rewardsPage.loadRewardsPage();
            }
        }

        /**
         * If the ZipCode has been changed, reload the view into a page
         */
        if (requestCode == 193) {
            RewardsPage rewardsPage = (RewardsPage) this.overviewPage.findPageByFacility(Section.REWARDS);
            rewardsPage.loadRewardsPage();
        }
    }

    private void refreshDrasaTra() {
        String heading = this.getString(R.string.default_jb_name);

        // Without charge info the heading stays the default name and the overview's info is not
        // updated.
        DeviceInfo charge = box.getCharge();
        if (charge != null) {
            heading = box.getCharge().getDisplayName();
            this.overviewPage.setDrasaTraInfo(charge);
        }

        // The host gets the box id and the heading, whichever was chosen above, only while
        // attached.
        if (host != null) {
            if (hasSingleItem()) {
                host.onBoxInfo(box.getId(), heading);
            } else {
                host.onBoxInfo(box.getId(), heading);
            }
        }
        // The version text is refreshed each time, which again needs the side menu's right view.
        updateVersionText();
    }

    private void refreshConnectionState() {
        // Any state other than CONNECTED hides the control frame. INVISIBLE keeps its space in the
        // layout.
        if (this.box.getConnectionState() != Connection.ConnectionState.CONNECTED) {
            this.controlFrame.setVisibility(View.INVISIBLE);
        } else {
            this.controlFrame.setVisibility(View.VISIBLE);
            // When connected, the activity's content is unhidden if the activity is a
            // BaseActivity, and the overview receives the box's current state.
            if (this.getActivity() != null &&
                    this.getActivity() instanceof BaseActivity) {
                ((BaseActivity) this.getActivity()).setContentHidden(false);
            }
            ChargerStatus chargerStatus = this.box.getState();
            this.overviewPage.setDrasaTraState(chargerStatus);
        }

        // A non-null override leaves the error view untouched. Otherwise the view is hidden when
        // connected and shown with a message when not.
        if (this.errorView.override == null) {
            if (errorView.box.getConnectionState() != Connection.ConnectionState.CONNECTED) {
                Exception spiderErrors = errorView.box.getLastError();
                if (spiderErrors != null) {
                    String message = errorView.messageFor(spiderErrors);
                    // Errors that are not JBException keep code 0, which matches no case and so
                    // leaves the action button hidden.
                    int errorCode = 0;
                    if (spiderErrors instanceof JBException) {
                        errorCode = ((JBException) spiderErrors).errorCode;
                    }

                    String resetMsg = null;
                    // Code 1007 wires the repair action and 1009 the create password action, each
                    // with its matching label. Any other code sets neither an action nor a label.
                    switch (errorCode) {
                        case 1007:
                            errorView.action = errorView.repairAction;
                            resetMsg = errorView.getContext().getString(R.string.error_view_repair);
                            break;
                        case 1009:
                            errorView.action = errorView.createPasswordAction;
                            resetMsg = errorView.getContext().getString(R.string.error_view_create_password);
                            break;
                    }

                    errorView.messageView.setText(message);

                    if (resetMsg != null) {
                        errorView.actionButton.setText(resetMsg);
                    }

                    // The button appears only when a case above chose a label.
                    errorView.actionButton.setVisibility(resetMsg == null ? View.GONE : View.VISIBLE);

                    errorView.setVisibility(View.VISIBLE);
                } else {
                    // When disconnected with no recorded error, a loading message is shown without
                    // an action button.
                    String message = errorView.getContext().getString(R.string.error_view_loading_jn_device_message);

                    errorView.messageView.setText(message);

                    errorView.actionButton.setVisibility(View.GONE);

                    errorView.setVisibility(View.VISIBLE);
                }
            } else {
                errorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Method updating wallpaper based on current page
     */
    public void updateWallpaper() {
        // Needs an attached activity. The wallpaper view is optional, and every use checks it for
        // null.
        View wallpaper = getActivity().findViewById(R.id.wallpaper);
        if (wallpaper != null) {
            wallpaper.setVisibility(View.VISIBLE);
        }
        // The wallpaper is fully opaque when overviewPage.hasFacility(STATUS_BRIEF) is true and
        // transparent otherwise. The alpha is written to 0 only when it is not already 0.
        if (this.overviewPage.hasFacility(Section.STATUS_BRIEF) || wallpaper == null) {
            if (wallpaper != null) {
                wallpaper.setAlpha(1);
            }
        } else {
            if (wallpaper != null &&
                    wallpaper.getAlpha() != 0) {
                wallpaper.setAlpha(0);
            }
        }
    }

    /**
     * Contract the hosting activity must implement, checked in onAttach. It receives the box id on
     * reconnect, the box id and heading after each charge refresh, and a request to refresh the
     * overview once the view is built.
     */
    public interface Host {
        public void onBoxSelected(String boxId);

        public void onBoxInfo(String id,
                              String heading);

        public void refreshOverview();
    }
}
