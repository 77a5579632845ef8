/*
 * Exercises the chargers home, the devices list, the locations list with a location's buildings,
 * and a charger's details screen under Robolectric against a CloudStandIn. setUp starts the cloud,
 * clears the static ApiClient.accountToken and signs a driver in. tearDown stops the cloud and
 * clears the token again, so no test inherits a home account linked by another test.
 * linkHomeAccount drives the home-account sign-in through the box app's start screen.
 * locationsNearTheUser feeds a GPS fix and waits for rows to appear. openDetails fetches a
 * ChargerSummary through the app's ApiService and opens the details screen with it. Some tests
 * edit cloud.state first, so the cloud answers with an extra location or a changed unit.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.renlario.drasatra.StartActivity;
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;
import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;
import com.renlario.juicenetenterprise.devices_list.DevicesListActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.widgets.device_info_widget.DeviceInfoWidget;
import com.renlario.juicenetenterprise.location.details.LocationDetailsV2Activity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.api.v2.ApiClient;
import app.charger.ChargerSummary;
import app.core.BaseApplication2;
import app.locations.list.LocationsMenuFragment;
import app.misarel.remote.ApiService;
import app.ui.clicks.ActionDialogFragment;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.find;
import static com.renlario.juicenetenterprise.StandIns.runFor;
import static com.renlario.juicenetenterprise.StandIns.texts;
import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 21-23, 25 and 28: the chargers home and devices list of a user without home chargers and
 * of one whose home account is linked; the locations near the user, a location's buildings and their chargers; a charger's details and its
 * info widget.
 */
@RunWith(AppTestRunner.class)
public class ChargersTest
{
    /**
     * Robolectric's application; tests cast it to EnterpriseApplication or BaseApplication2 to log
     * out, reach the API or check the session.
     */
    private Application app;
    /**
     * Its JSON state, cloud.state, is what the screens load, and tests edit it before opening a
     * screen to vary the answers.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        // a new process holds no linked home account (its token is static)
        ApiClient.accountToken = null;
        // Every test starts signed in as this driver; the signed-out test logs out on its own.
        StandIns.signIn(app, "driver@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
        // Cleared again because the static field outlives the test, so a token linked here would
        // reach later tests.
        ApiClient.accountToken = null;
    }

    private Activity locationsNearTheUser() throws Exception
    {
        // Built through buildActivity, so Robolectric creates, starts and resumes it before the
        // fix is sent.
        Activity locations = Robolectric.buildActivity(LocationsMenuFragment.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.78);
        fix.setLongitude(-89.65);
        // The fix carries the current time, as a fresh reading from the provider would.
        fix.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow passes the fix to the listeners registered on
        // GPS_PROVIDER; the list then fills with the cloud's locations near 39.78, -89.65.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Returns only after at least one row is laid out, so callers can read child views at
        // once.
        waitFor(() -> ((RecyclerView) locations.findViewById(R.id.location_list_view)).getChildCount() > 0);
        return locations;
    }

    @Test
    public void myChargersWithoutHomeChargersStartsAddingOne() throws Exception
    {
        Activity chargers = Robolectric.buildActivity(MyChargersActivity.class).setup().get();
        ListView list = chargers.findViewById(R.id.chargers_list);
        // A user with no home chargers gets an empty adapter, and the add action then starts the
        // box app's ConnectNewMisaRelActivity.
        assertEquals(0, list.getAdapter().getCount());

        chargers.findViewById(R.id.action_add_charger).performClick();
        assertEquals(ConnectNewMisaRelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the chargers home's home-account sign-in, which opens the box app's start screen; its
     * dashboard sign-in hands the account's token back. Returns the screen opened once linked.
     */
    private Intent linkHomeAccount(Activity chargers) throws Exception
    {
        // The box store is pointed at the cloud before the flow runs. Earlier started activities
        // are cleared so that the next one read is the StartActivity that the tap opens.
        StandIns.pointBoxStoreAtCloud(app);
        shadowOf(app).clearNextStartedActivities();
        chargers.findViewById(R.id.action_button).performClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // StandIns completes the start screen's sign-in with this token and returns the intent
        // that the app starts once the account is linked.
        return StandIns.linkHomeAccount(app, start, "home-account-token");
    }

    @Test
    public void myChargersLinkedToAHomeAccountListItsBoxAndOpenIt() throws Exception
    {
        Activity chargers = Robolectric.buildActivity(MyChargersActivity.class).setup().get();
        // While no account is linked, the widget offers the home-account sign-in.
        assertTrue(texts(chargers.findViewById(R.id.sign_in_widget)).contains(app.getString(R.string.label_b2c_sign_in)));

        Intent home = linkHomeAccount(chargers);
        assertEquals(MyChargersActivity.class.getName(), home.getComponent().getClassName());
        Activity linked = Robolectric.buildActivity(MyChargersActivity.class, home).setup().get();
        assertTrue(texts(linked.findViewById(R.id.sign_in_widget)).contains(app.getString(R.string.label_b2c_sign_out)));
        ListView list = linked.findViewById(R.id.chargers_list);
        // Once linked, the list has two rows, and the first is the box labelled Home charger.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Home charger", list.getAdapter().getItem(0));

        // performItemClick needs a row view, so one is made from the adapter for position 0 with
        // no view to reuse.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent box = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeUnitDetailsActivity.class.getName(), box.getComponent().getClassName());
        // HomeUnitDetailsActivity receives the box id JB0001 under box.id.
        assertEquals("JB0001", box.getStringExtra("box.id"));
    }

    @Test
    public void signedOutUserIsOfferedTheBusinessSignIn() throws Exception
    {
        ((EnterpriseApplication) app).logout();
        Activity chargers = Robolectric.buildActivity(MyChargersActivity.class).setup().get();
        // After logout the same widget offers the business sign-in, and its action button leads to
        // NativeSignInActivity.
        assertTrue(texts(chargers.findViewById(R.id.sign_in_widget)).contains(app.getString(R.string.label_b2b_sign_in)));

        shadowOf(app).clearNextStartedActivities();
        chargers.findViewById(R.id.action_button).performClick();
        assertEquals(NativeSignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAccountSignOutOnTheChargersHomeUnlinksItsBoxes() throws Exception
    {
        Activity linked = Robolectric.buildActivity(MyChargersActivity.class,
                linkHomeAccount(Robolectric.buildActivity(MyChargersActivity.class).setup().get())).setup().get();
        // On a linked home the action button is the sign-out, which asks first. The positive
        // button confirms, and runFor lets the unlinking finish.
        linked.findViewById(R.id.action_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(500);

        // Signing out ends the session and also removes box JB0001 from the shared device store.
        assertFalse(((BaseApplication2) app).isLoggedIn());
        assertNull(BaseApplication2.getDeviceStore().findBox("JB0001"));
    }

    @Test
    public void devicesListShowsTheLinkedBoxAndOpensItsSettings() throws Exception
    {
        // Only the linking matters here; the chargers home it was done from is not used again.
        linkHomeAccount(Robolectric.buildActivity(MyChargersActivity.class).setup().get());
        Activity devices = Robolectric.buildActivity(DevicesListActivity.class).setup().get();
        ListView list = devices.findViewById(R.id.devices_list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Home charger", list.getAdapter().getItem(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(JNDeviceSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen gets the same box id under JUICE_BOX_ID_EXTRA_KEY, a different key
        // from the box.id used by the chargers home.
        assertEquals("JB0001", settings.getStringExtra("JUICE_BOX_ID_EXTRA_KEY"));
    }

    @Test
    public void devicesListWithoutChargersOffersToSetUpOne() throws Exception
    {
        Activity devices = Robolectric.buildActivity(DevicesListActivity.class).setup().get();
        View empty = devices.findViewById(R.id.tv_empty_devices_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no devices, the empty label shows and the list is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, devices.findViewById(R.id.devices_list_view).getVisibility());

        empty.performClick();
        assertEquals(ConnectNewMisaRelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void devicesListShowsABoxAddedWhileItWasAway() throws Exception
    {
        // The box store points at the cloud before the list opens, although no account is linked
        // yet, so the later linking fills the same store.
        StandIns.pointBoxStoreAtCloud(app);
        ActivityController<DevicesListActivity> devices = Robolectric.buildActivity(DevicesListActivity.class).setup();
        assertEquals(View.VISIBLE, devices.get().findViewById(R.id.tv_empty_devices_list).getVisibility());
        // Pausing takes the list off screen; the resume below must then show the boxes that were
        // linked meanwhile.
        devices.pause();

        // boxes are added meanwhile (here by linking the home account), then the list comes back
        StandIns.linkHomeAccount(app, new Intent(app, StartActivity.class), "home-account-token");
        devices.resume();
        ListView list = devices.get().findViewById(R.id.devices_list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void locationOpensItsBuildingsAndABuildingsChargerOpensItsDetails() throws Exception
    {
        Activity locations = locationsNearTheUser();
        RecyclerView list = locations.findViewById(R.id.location_list_view);
        // Only Riverside Garage is listed near the fix while the cloud's state is unchanged.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Riverside Garage", ((TextView) row.findViewById(R.id.location_name_view)).getText().toString());
        assertEquals("12 River Road, Springfield, IL", ((TextView) row.findViewById(R.id.location_address_view)).getText().toString());

        row.performClick();
        Intent details = StandIns.nextStarted(app);
        assertEquals(LocationDetailsV2Activity.class.getName(), details.getComponent().getClassName());

        // The buildings screen is built from the intent that the row started, so it receives the
        // chosen location.
        Activity buildings = Robolectric.buildActivity(LocationDetailsV2Activity.class, details).setup().get();
        TabLayout tabs = buildings.findViewById(R.id.tabs);
        // Tabs appear only once the buildings load, one per building. startsWith allows extra text
        // after each building's name.
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("Level 1"));
        assertTrue(tabs.getTabAt(1).getText().toString().startsWith("Fast charging bay"));

        ViewPager pager = buildings.findViewById(R.id.pager);
        // Moving to the second page makes the pager create both pages, and the wait below holds
        // until each lists its chargers.
        pager.setCurrentItem(1);
        waitFor(() -> pager.getChildCount() == 2 && listed(pager.getChildAt(0)) && listed(pager.getChildAt(1)));
        View charger = null;
        // The pager's child order need not follow the tab order. Each page is therefore checked
        // for exactly one charger, and the one showing Garage Fast Charger is kept.
        for (int page = 0; page < pager.getChildCount(); page++)
        {
            ListView chargers = pager.getChildAt(page).findViewById(R.id.device_list_view);
            assertEquals(1, chargers.getAdapter().getCount());
            View candidate = chargers.getAdapter().getView(0, null, chargers);
            if (texts(candidate).contains("Garage Fast Charger"))
            {
                charger = candidate;
            }
        }
        assertNotNull(charger);

        charger.performClick();
        runFor(1000);
        Intent device = StandIns.nextStarted(app);
        assertEquals(DeviceDetailsActivity.class.getName(), device.getComponent().getClassName());
        // The building's charger opens the details of station st-200.
        assertEquals("st-200", ((ChargerSummary) device.getSerializableExtra("DEVICE_MODEL")).id);
    }

    @Test
    public void locationWithoutChargersShowsTheLoadError() throws Exception
    {
        // Appends a location with an address but no buildings to the cloud's state before the list
        // loads.
        cloud.state.getAsJsonArray("locations").add(JsonParser.parseString("{\"id\": \"loc-empty\", \"name\": \"Empty Lot\","
                + " \"location\": {\"address\": {\"street\": \"1 Main St\", \"city\": \"Springfield\", \"state\": \"IL\"}}}"));
        FragmentActivity locations = (FragmentActivity) locationsNearTheUser();
        RecyclerView list = locations.findViewById(R.id.location_list_view);
        // Two rows are now listed, and the added location comes first.
        assertEquals(2, list.getChildCount());
        View emptyLot = list.getChildAt(0);
        assertEquals("Empty Lot", ((TextView) emptyLot.findViewById(R.id.location_name_view)).getText().toString());

        emptyLot.performClick();
        Fragment listScreen = locations.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The load error shows as an ActionDialogFragment tagged ACTION_DIALOG in the list
        // fragment's child fragments, and no screen starts.
        waitFor(() -> listScreen.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG") != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        ActionDialogFragment alert = (ActionDialogFragment) listScreen.getChildFragmentManager().findFragmentByTag("ACTION_DIALOG");
        assertEquals(app.getString(R.string.error_load_locations_title_dialog), alert.title);
    }

    /** Whether a building's page lists its chargers. */
    private static boolean listed(View page)
    {
        // A page counts as listed only when it has an adapter with at least one row, so a page
        // whose adapter is not yet set returns false instead of throwing.
        ListView chargers = page.findViewById(R.id.device_list_view);
        return chargers.getAdapter() != null && chargers.getAdapter().getCount() > 0;
    }

    /** The details screen of a station, opened with the charger the app's repository fetches. */
    private Activity detailsOf(String stationId) throws Exception
    {
        // Only the activity is needed here; the controller from openDetails is dropped.
        return openDetails(stationId).get();
    }

    private ActivityController<DeviceDetailsActivity> openDetails(String stationId) throws Exception
    {
        // A one-slot array lets the anonymous callback hand its result back. onError leaves the
        // slot null, so the waitFor below never sees a charger.
        ChargerSummary[] found = new ChargerSummary[1];
        ((EnterpriseApplication) app).appComponent.apiService().fetchChargerDetails(stationId, new ApiService.ApiCallback<ChargerSummary>()
        {
            @Override
            public void onSuccess(ChargerSummary charger)
            {
                found[0] = charger;
            }

            @Override
            public void onError(String message)
            {
            }
        });
        waitFor(() -> found[0] != null);
        Intent intent = new Intent(app, DeviceDetailsActivity.class).putExtra("DEVICE_MODEL", found[0]);
        // The screen is opened the way other screens open it, with the fetched summary under
        // DEVICE_MODEL. runFor then lets its own loading finish.
        ActivityController<DeviceDetailsActivity> details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup();
        runFor(1000);
        return details;
    }

    @Test
    public void chargerDetailsShowTheUnitItsPlugAndPrice() throws Exception
    {
        List<String> shown = texts(detailsOf("st-100").getWindow().getDecorView());
        // The shown texts go into each failure message. The price is matched inside the joined
        // texts, since it may be only part of a longer text.
        assertTrue(shown.toString(), shown.contains("S/N SN100-1"));
        assertTrue(shown.toString(), shown.contains("Plugged in"));
        assertTrue(shown.toString(), shown.toString().contains("$0.3 per kWh"));
    }

    @Test
    public void chargerInfoWidgetShowsTheAddressAndOpensTheStationOnTheMap() throws Exception
    {
        Activity details = detailsOf("st-200");
        // find looks up the DeviceInfoWidget inside the window's views; its binding holds the
        // title and subtitle checked below.
        DeviceInfoWidget widget = find(details.getWindow().getDecorView(), DeviceInfoWidget.class);
        assertEquals("12 River Road, Springfield, IL", widget.binding.title.getText().toString());
        // The title is the station's address, and the subtitle is the address-link string from
        // resources.
        assertEquals(app.getString(R.string.step1_sign_up_text_view_address_text), widget.binding.subtitle.getText().toString());

        widget.binding.subtitle.performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(StationsMapActivity.class.getName(), map.getComponent().getClassName());
        // The map is opened on the station, with its id under TAG.
        assertEquals("st-200", map.getStringExtra("TAG"));
        // The latitude of st-200 is compared to within 1e-6; 0 is only the default returned if the
        // extra is missing.
        assertEquals(39.7819, map.getDoubleExtra("LATITUDE", 0), 1e-6);
    }

    @Test
    public void chargerWhoseUnitHasNoPaymentsStillShowsItsDetails() throws Exception
    {
        // a unit that comes without a payments block
        cloud.state.getAsJsonArray("stations").get(1).getAsJsonObject()
                .getAsJsonArray("units").get(0).getAsJsonObject().remove("payments");
        // With payments removed from the first unit of the second station in cloud.state, the
        // details of st-200 must still show its serial.
        List<String> shown = texts(detailsOf("st-200").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("S/N SN200-1"));
    }

    @Test
    public void detailsLeftDuringATimedRefreshStopPolling() throws Exception
    {
        ActivityController<DeviceDetailsActivity> details = openDetails("st-100");
        // The presenter comes from the details screen's first fragment and is kept so it can be
        // checked after the screen is left.
        app.details.di.UnitPresenter presenter = (app.details.di.UnitPresenter)
                ((app.details.di.DeviceDetailsFragment) details.get().getSupportFragmentManager().getFragments().get(0)).presenter;
        // Holding the cloud's monitor for 4.5 s of run time covers the 5 s refresh. The pause
        // happens while that fetch still waits, before the lock is released.
        synchronized (cloud)
        {
            // the cloud answers nothing while held: the 5 s refresh fires and its fetch waits
            runFor(4500);
            // the driver leaves the screen meanwhile
            details.pause();
        }
        // the fetch answers after the screen was left
        runFor(1000);
        // After the late answer arrives, the presenter holds no refresh timer, so no further
        // refresh is scheduled.
        assertNull(presenter.getRefreshTimer());
    }
}
