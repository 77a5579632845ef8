/*
 * Exercises the charging history reached from the drawer, against a running cloud that is stopped
 * after each test. openHistory signs in and checks that the drawer's history entry targets
 * ChargingHistoryActivity. It then builds that screen from the drawer's intent and returns the
 * first child fragment of its hosted fragment as the list. Each list test waits for an adapter
 * before reading rows, because the rows arrive from the cloud asynchronously. The last test skips
 * openHistory and links a home account with the box store pointed at the cloud, so the history
 * page shows the box's sessions and chart.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlario.drasatra.StartActivity;
import com.renlario.drasatra.grid_tab.RecentPage;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.history.details.HistoryItemDetailsActivity;
import com.renlario.juicenetenterprise.history.list.ChargingHistoryActivity;
import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.api.v2.ApiClient;
import app.history.details.HistorySessionDetailsFragment;
import app.history.session2.ChargingSession;
import app.history.session2.HistoryFragment;
import app.history.session2.RecentPageFragment;
import java.util.Arrays;

import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.openFromDrawer;
import static com.renlario.juicenetenterprise.StandIns.plotted;
import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static com.renlario.juicenetenterprise.StandIns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Jobs 37 and 38: the drawer opens the charging history, which lists the user's past sessions
 * under their totals; a session opens its charging screen, and its receipt shows what it cost.
 * Job 39: with only a home account linked, the history is the box's recent charging and its chart.
 */
@RunWith(AppTestRunner.class)
public class HistoryTest
{
    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    private HistoryFragment openHistory() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        Intent intent = openFromDrawer(app, R.string.charging_history);
        assertEquals(ChargingHistoryActivity.class.getName(), intent.getComponent().getClassName());
        ChargingHistoryActivity screen = Robolectric.buildActivity(ChargingHistoryActivity.class, intent).setup().get();
        // Index 0 relies on the history list being the first child fragment added by the screen's
        // fragment; the cast fails if another fragment comes first.
        return (HistoryFragment) screen.mFragment.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void historyListsPastSessionsUnderTheirTotals() throws Exception
    {
        HistoryFragment history = openHistory();
        waitFor(() -> history.listView.getAdapter() != null);

        ListView list = history.listView;
        // the totals header, the week's separator and the session
        assertEquals(3, list.getCount());
        assertEquals("12.5000 kWh", ((TextView) history.totalHeader.findViewById(R.id.total_energy_value)).getText().toString());
        assertEquals("$4.75", ((TextView) history.totalHeader.findViewById(R.id.total_cost_value)).getText().toString());
        // Position 2 is the session row, since the totals header and the week's separator take
        // positions 0 and 1.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("12.5000 kWh", ((TextView) row.findViewById(R.id.session_energy)).getText().toString());
    }

    @Test
    public void tappedSessionOpensTheChargingScreenOfItsUnit() throws Exception
    {
        HistoryFragment history = openHistory();
        waitFor(() -> history.listView.getAdapter() != null);

        // No row view is passed, only position 2 and its adapter id, which are enough to select
        // the seeded session.
        history.listView.performItemClick(null, 2, history.listView.getItemIdAtPosition(2));
        Intent next = StandIns.nextStarted(app);

        assertEquals(ChargingV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("session-seed-1", next.getStringExtra("SESSION_ID"));
        assertEquals("unit-101", next.getStringExtra("UNIT_ID"));
    }

    @Test
    public void pastSessionShowsItsReceipt() throws Exception
    {
        HistoryFragment history = openHistory();
        waitFor(() -> history.listView.getAdapter() != null);

        // The details are opened through the fragment's own method with the session at position 2,
        // rather than by a click on the row.
        history.openSessionDetails((ChargingSession) history.listView.getItemAtPosition(2));
        Intent intent = StandIns.nextStarted(app);
        assertEquals(HistoryItemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        HistorySessionDetailsFragment details = Robolectric.buildActivity(HistoryItemDetailsActivity.class, intent).setup().get().mFragment;
        // Waiting for a non-empty cost label marks the end of the receipt's load, since the label
        // is empty until the answer arrives.
        waitFor(() -> details.costLabelView.getText().length() > 0);

        assertEquals(app.getString(R.string.label_total_text) + " $4.75", details.costLabelView.getText().toString());
        assertEquals("12.5000 kWh @ $0.30/kWh:", details.energyFeesView.getText().toString());
        assertEquals("Garage Level 1", details.stationNameView.getText().toString());
    }

    @Test
    public void withoutTheCloudRefreshKeepsTheListAndTheReceiptOffersRetry() throws Exception
    {
        HistoryFragment history = openHistory();
        waitFor(() -> history.listView.getAdapter() != null);
        // The cloud is stopped only after the first load, so rows are already in the list and the
        // refresh below shows that a failed fetch keeps them.
        cloud.stop();

        // The count is taken first so that only a toast raised by this refresh satisfies the wait.
        int toasts = ShadowToast.shownToastCount();
        history.onRefresh();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(3, history.listView.getCount());

        history.openSessionDetails((ChargingSession) history.listView.getItemAtPosition(2));
        Robolectric.buildActivity(HistoryItemDetailsActivity.class, StandIns.nextStarted(app)).setup();
        // With the cloud down the details screen can't load its receipt; the wait ends once any
        // dialog has been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // android.R.id.button1 is an alert dialog's positive button, here expected to carry the
        // app's retry label.
        TextView retry = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertEquals(app.getString(R.string.retry), retry.getText().toString());
    }

    @Test
    public void homeAccountAloneOpensTheBoxsRecentChargingChart() throws Exception
    {
        AboutUsActivity signedOut = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertFalse(texts(signedOut.binding.actionList).contains(app.getString(R.string.charging_history)));

        StandIns.pointBoxStoreAtCloud(app);
        // Clearing the static account token removes any token left in this JVM, so the history has
        // only the home account to go on.
        ApiClient.accountToken = null;
        StandIns.linkHomeAccount(app, new Intent(app, StartActivity.class), "home-account-token");
        ChargingHistoryActivity screen = Robolectric.buildActivity(ChargingHistoryActivity.class,
                openFromDrawer(app, R.string.charging_history)).setup().get();
        // Here the first child fragment is a RecentPageFragment, whose recentPage holds the list,
        // the chart and their selection state.
        RecentPage page = ((RecentPageFragment) screen.mFragment.getChildFragmentManager().getFragments().get(0)).recentPage;
        // the running session first, then the box's past one; tapped, its power samples are drawn
        waitFor(() -> page.adapter != null && page.selectionController.hasData && page.adapter.getCount() >= 2);
        // The wait above accepted two or more rows, so this check pins the count at exactly two.
        assertEquals(2, page.adapter.getCount());
        assertEquals(app.getString(R.string.still_plugged), page.adapter.getView(0, null, page.historyList).<TextView>findViewById(R.id.start_date_field).getText().toString());
        page.adapter.getView(1, null, page.historyList).performClick();
        // Four samples are expected for the tapped past session; the wait ends as soon as the
        // selection controller holds them.
        waitFor(() -> page.selectionController.chartData.size() == 4);
        assertEquals(Arrays.asList(0f, 7.2f, 7.2f, 0f), plotted(page.chart));
        assertEquals("box-session-seed-1", page.selectedCell.sessionId);
    }
}
