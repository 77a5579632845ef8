/*
 * Robolectric tests that drive the app's charger Wi-Fi setup screens: they build activities, click
 * views, and then wait with StandIns.await until the BleCharger's fields or the CloudStandIn's box
 * record show the expected change. setUp starts the cloud object, points the app's box store at
 * it, saves an account token and replaces the application's component so that the Bluetooth setup
 * finds one BleCharger. A test that needs a different charger builds one and calls inRange again
 * before it opens any screen. Most tests go through connectToTheCharger, wait for the empty
 * network list, press Continue and check the next intent with setupIsDone. One test drives
 * WlanManager's queue with a WatchdogThread directly, and tearDown stops the cloud after each
 * test.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.renlario.drasatra.rss.NewsFactory;
import com.renlario.drasatra.wifiSetup.SelectPhaseActivity;
import com.renlario.drasatra.wifiSetup.SetupIsDoneActivity;
import com.renlario.wifisetup.ManualSetupActivity;
import com.renlario.wifisetup.ble.BleWiFiSetupActivity;
import com.renlario.wifisetup.hidden_ssid.HiddenSsidActivity;
import com.renlario.wifisetup.manual_setup.ManualSetupInstallerActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.BaseApplication2;
import app.text.escape.WatchdogThread;
import app.text.escape.WlanManager;
import app.wifi.hiddenssid.HiddenSsidFragment;
import app.wifisetup.ble.BleWifiConnector;
import app.wifisetup.ble.MaxCurrentDialog;
import app.wifisetup.ble.UartClient;
import app.wifi.setup.callback.WifiSetupFragment;
import standin.charger.BleCharger;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.await;
import static com.renlario.juicenetenterprise.StandIns.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 86, 87 and 91: the Bluetooth setup finds the charger, connects, sets its clock, asks it
 * for the Wi-Fi networks it sees, and Continue ends the setup, which adds it to the box account;
 * it sends the charger a hidden network's name and password, or its maximum current; a new
 * European charger then asks for its electrical phase; the manual setup leads an installer on to
 * the installer's setup.
 */
@RunWith(AppTestRunner.class)
public class WifiSetupTest
{
    private Application app;
    /**
     * Created in setUp and stopped in tearDown; box(cloud, id) gives a charger's record from it as
     * JSON, with keys such as owners and info.
     */
    private CloudStandIn cloud;
    /**
     * Tests that need another charger replace this field, and then they must call inRange again,
     * because the component built in setUp still holds the old object.
     */
    private BleCharger charger;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        // The cast holds only while the runner's application is a BaseApplication2. The token
        // saved here is the one that chargerFoundOverBluetoothIsConnectedAndAdded later looks for
        // among the box's owners.
        BaseApplication2 application = (BaseApplication2) app;
        StandIns.pointBoxStoreAtCloud(app);
        application.saveAccountToken("home-account-token");
        // a charger that sees no network that announces itself
        charger = new BleCharger("JB0002", new JSONArray());
        // With the empty array, the network list comes up empty in the tests below;
        // chargerThatCannotScanIsGivenItsMaximumCurrent passes null instead. inRange must run
        // after the field is assigned, because the component captures this object.
        inRange(charger);
    }

    /** The phone's Bluetooth, with the charger in range (in place of the client AppServices creates). */
    private void inRange(BleCharger charger)
    {
        ((BaseApplication2) app).component = new AppComponent()
        {
            // One connector per component, built over the given charger and a new UartClient, so
            // every call to getBleWifiConnector returns the same object for the whole test.
            final BleWifiConnector connector = new BleWifiConnector(charger, new UartClient());

            public BleCharger getBleClient()
            {
                // Returns the charger object itself as the Bluetooth client. What the screens send
                // therefore shows up in its fields, such as settings and maxCurrent, which the
                // tests then read.
                return charger;
            }

            public BleWifiConnector getBleWifiConnector()
            {
                return connector;
            }

            public Context getContext()
            {
                return app;
            }

            public NewsFactory getNewsFactory()
            {
                // Each call returns a new NewsFactory, unlike the connector, which is shared.
                return new NewsFactory();
            }
        };
    }

    @After
    public void tearDown() throws Exception
    {
        // Stops the cloud object that setUp started, once per test.
        cloud.stop();
    }

    /** Opens the Bluetooth setup and taps the charger it finds, which gets the phone's clock. */
    private AppCompatActivity connectToTheCharger() throws Exception
    {
        // setup() takes the activity to resumed and visible before its views are looked up.
        AppCompatActivity setup = Robolectric.buildActivity(BleWiFiSetupActivity.class).setup().get();
        LinearLayout found = setup.findViewById(R.id.ble_list);
        // A single child means the one charger in range has been listed; tapping that child starts
        // the connection.
        await(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Connecting counts as done once the charger holds a time.rtc setting, so callers can rely
        // on the clock having been sent.
        await(() -> charger.settings.has("time.rtc"));
        return setup;
    }

    @Test
    public void aTaskQueuedWhileTheWatchdogRunsAnotherDoesNotWaitForIt() throws Exception
    {
        WlanManager manager = new WlanManager(app);
        CountDownLatch running = new CountDownLatch(1), release = new CountDownLatch(1);
        // This first task blocks on release for up to five seconds, and running confirms that the
        // watchdog thread has picked it up.
        manager.queue.add(() -> {
            running.countDown();
            try
            {
                release.await(5, TimeUnit.SECONDS);
            }
            catch (InterruptedException e)
            {
            }
        });
        Thread watchdog = new WatchdogThread(manager);
        watchdog.start();
        assertTrue(running.await(5, TimeUnit.SECONDS));

        // as the hotspot setup's Rescan queues a fetch on the main thread
        long start = System.nanoTime();
        manager.queue.add(() -> { });
        // The time spent in queue.add is measured in milliseconds, as nanoseconds divided by
        // 1,000,000, so 250,000,000 ns reads as 250 ms.
        long waited = (System.nanoTime() - start) / 1_000_000;
        // The blocked task is released and the watchdog interrupted only after the measurement, so
        // add ran while the first task still held the thread. The assertion comes last, so a
        // failure does not leave that thread blocked.
        release.countDown();
        watchdog.interrupt();
        assertTrue("waited " + waited + " ms", waited < 1000);
    }

    @Test
    public void chargerFoundOverBluetoothIsConnectedAndAdded() throws Exception
    {
        AppCompatActivity setup = connectToTheCharger();
        View noNetworks = setup.findViewById(R.id.empty_wlan_list);
        // Continue is pressed only after the empty-list view shows.
        await(() -> noNetworks.getVisibility() == View.VISIBLE);

        setup.findViewById(R.id.continue_btn).performClick();
        // Under Robolectric, starting an activity only records the intent, so the next screen is
        // built by hand from the intent that setupIsDone checked.
        SetupIsDoneActivity done = Robolectric.buildActivity(SetupIsDoneActivity.class, setupIsDone()).setup().get();
        ((LinearLayout) ((android.view.ViewGroup) done.findViewById(R.id.content_frame)).getChildAt(0)).getChildAt(1).performClick();

        // The box appears in the app's device store only after the done screen's second button is
        // tapped. The owners check then ties the box to the token saved in setUp.
        await(() -> BaseApplication2.getDeviceStore().getBoxById("JB0002") != null);
        assertTrue(box(cloud, "JB0002").getAsJsonObject("owners").has("home-account-token"));
    }

    /** The end of the setup that the app opens next, for the charger found. */
    private Intent setupIsDone() throws Exception
    {
        // Fails unless the last started activity is SetupIsDoneActivity carrying device_id JB0002,
        // the id every charger in this class is built with.
        Intent next = StandIns.nextStarted(app);
        assertEquals(SetupIsDoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JB0002", next.getStringExtra("device_id"));
        return next;
    }

    @Test
    public void chargerLeftAtItsHardwareMaximumIsAskedForItsCurrentOnContinue() throws Exception
    {
        // When maxCurrent equals hardMaxCurrent, Continue is expected to open the current dialog
        // instead of going straight on.
        charger.maxCurrent = charger.hardMaxCurrent;
        AppCompatActivity setup = connectToTheCharger();
        View noNetworks = setup.findViewById(R.id.empty_wlan_list);
        await(() -> noNetworks.getVisibility() == View.VISIBLE);

        setup.findViewById(R.id.continue_btn).performClick();
        // Lets 200 ms of queued work run, so the dialog fragment is committed before it is looked
        // up by tag.
        StandIns.runFor(200);
        MaxCurrentDialog dialog = (MaxCurrentDialog) setup.getSupportFragmentManager().findFragmentByTag("setMaxCurrentDialog");
        // The test expects the bar's maximum to be 40, and progress 16 to reach the charger as
        // maxCurrent 16, so the bar's progress is taken as the current itself.
        assertEquals(40, dialog.binding.currentSeekBar.maxCurrentSeekbar.getMax());
        dialog.binding.currentSeekBar.maxCurrentSeekbar.setProgress(16);
        dialog.binding.button.performClick();

        await(() -> charger.maxCurrent == 16);
        setupIsDone();
    }

    @Test
    public void maxCurrentDialogComesBackAfterRotation() throws Exception
    {
        charger.maxCurrent = charger.hardMaxCurrent;
        // The controller is kept, unlike in connectToTheCharger, because recreate needs it.
        ActivityController<BleWiFiSetupActivity> controller = Robolectric.buildActivity(BleWiFiSetupActivity.class).setup();
        LinearLayout found = controller.get().findViewById(R.id.ble_list);
        await(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        View noNetworks = controller.get().findViewById(R.id.empty_wlan_list);
        await(() -> noNetworks.getVisibility() == View.VISIBLE);
        controller.get().findViewById(R.id.continue_btn).performClick();
        StandIns.runFor(200);

        // rotated while the dialog is up
        controller.recreate();
        // recreate destroys and rebuilds the activity, so the fragment manager is fetched again
        // from controller.get() rather than from the old activity.
        FragmentManager manager = controller.get().getSupportFragmentManager();
        MaxCurrentDialog dialog = (MaxCurrentDialog) manager.findFragmentByTag("setMaxCurrentDialog");
        assertEquals(40, dialog.binding.currentSeekBar.maxCurrentSeekbar.getMax());
        // The restored dialog must name the Wi-Fi fragment in the new activity's frame_layout as
        // its listener, not the fragment destroyed with the old activity.
        assertEquals(manager.findFragmentById(R.id.frame_layout), dialog.getListener());
    }

    @Test
    public void hiddenNetworkIsAskedForAndSentToTheCharger() throws Exception
    {
        AppCompatActivity setup = connectToTheCharger();
        View noNetworks = setup.findViewById(R.id.empty_wlan_list);
        await(() -> noNetworks.getVisibility() == View.VISIBLE);
        // the network list's "other network" row asks for a hidden network
        ((WifiSetupFragment) setup.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).getPresenter().onReady();
        // startActivityForResult is only recorded, so the intent is taken from the shadow here and
        // answered by hand below.
        ShadowActivity.IntentForResult asked = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(HiddenSsidActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The hidden-network screen is built from that same intent, so any extras the setup put on
        // it reach the form.
        HiddenSsidActivity hidden = Robolectric.buildActivity(HiddenSsidActivity.class, asked.intent).setup().get();
        HiddenSsidFragment form = (HiddenSsidFragment) hidden.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        form.binding.firstInput.setText("Attic");
        form.binding.button.performClick();
        // an empty password is refused on the spot
        assertEquals(app.getString(R.string.field_must_not_be_empty), form.binding.secondInputLayout.getError().toString());
        // The screen stays open after the error, so no result has been set yet.
        assertFalse(hidden.isFinishing());
        form.binding.secondInput.setText("up the ladder");
        form.binding.button.performClick();
        // Once both fields are filled, the screen calls finish, and its result code and intent are
        // set for the hand-off below.
        assertTrue(hidden.isFinishing());

        // Passes the hidden screen's result back to the setup activity; the charger receiving the
        // network depends on this call.
        shadowOf(setup).receiveResult(asked.intent, shadowOf(hidden).getResultCode(), shadowOf(hidden).getResultIntent());
        await(() -> charger.settings.has("network"));
        // The charger keeps the network as a JSON object with ssid and pass keys.
        assertEquals("Attic", charger.settings.getJSONObject("network").getString("ssid"));
        assertEquals("up the ladder", charger.settings.getJSONObject("network").getString("pass"));
    }

    @Test
    public void chargerThatCannotScanIsGivenItsMaximumCurrent() throws Exception
    {
        // A null scan list, unlike setUp's empty array, makes the setup show the max-current view
        // in place of a network list.
        charger = new BleCharger("JB0002", null);
        charger.maxCurrent = charger.hardMaxCurrent;
        // Must run after the new charger is made, since the component from setUp still holds the
        // old one.
        inRange(charger);
        AppCompatActivity setup = connectToTheCharger();
        View maxCurrent = setup.findViewById(R.id.set_max_current_view);
        await(() -> maxCurrent.getVisibility() == View.VISIBLE);

        ((android.widget.SeekBar) setup.findViewById(R.id.max_current_seekbar)).setProgress(24);
        setup.findViewById(R.id.save_button).performClick();

        // The progress bar appearing marks the start of the save. maxCurrent is checked right
        // after, so by then the value 24 has reached the charger.
        await(() -> setup.findViewById(R.id.progress_bar_max_current).getVisibility() == View.VISIBLE);
        assertEquals(24, charger.maxCurrent);
        // its current is set, so Continue goes on without asking again
        setup.findViewById(R.id.continue_btn).performClick();
        setupIsDone();
    }

    @Test
    public void manualSetupLeadsInstallersOnAndNewEuropeanChargerAsksForItsPhase() throws Exception
    {
        // the manual setup that the connection dialog opens: its installer link opens the
        // installer's setup, whose Next opens the Wi-Fi settings
        AppCompatActivity manual = Robolectric.buildActivity(ManualSetupActivity.class).setup().get();
        ((ViewGroup) manual.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView()).getChildAt(1).performClick();
        // Taps here and below are made by child position, so reordering the layouts of these
        // screens breaks the test.
        Intent installer = StandIns.nextStarted(app);
        assertEquals(ManualSetupInstallerActivity.class.getName(), installer.getComponent().getClassName());
        ManualSetupInstallerActivity guide = Robolectric.buildActivity(ManualSetupInstallerActivity.class, installer).setup().get();
        ((ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The two checks read different shadows: the guide records the request code 615 for its
        // result, and the application records the Wi-Fi settings intent.
        assertEquals(615, shadowOf(guide).getNextStartedActivityForResult().requestCode);
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // The done screen is opened directly with this id, without any Bluetooth connection.
        String boxId = "910000000000000000000026";
        SetupIsDoneActivity done = Robolectric.buildActivity(SetupIsDoneActivity.class,
                new Intent(app, SetupIsDoneActivity.class).putExtra("device_id", boxId)).setup().get();
        ((LinearLayout) ((android.view.ViewGroup) done.findViewById(R.id.content_frame)).getChildAt(0)).getChildAt(1).performClick();

        // For this id, the done screen's second button leads to the phase choice instead of ending
        // the setup.
        Intent next = StandIns.nextStarted(app);
        assertEquals(SelectPhaseActivity.class.getName(), next.getComponent().getClassName());
        SelectPhaseActivity phase = Robolectric.buildActivity(SelectPhaseActivity.class, next).setup().get();
        // Waits until the content view shows, which is when position 1 is read as the charger's
        // current setting.
        await(() -> phase.binding.content.getVisibility() == View.VISIBLE);
        // the charger reports single-phase input
        assertEquals(1, phase.phaseAdapter.selectedPosition);

        // The first child of content is the list of phases and the second is the confirm button.
        // Clicking item 0 moves the choice away from the reported position 1.
        ListView choices = (ListView) ((LinearLayout) phase.binding.content).getChildAt(0);
        choices.performItemClick(null, 0, 0);
        ((LinearLayout) phase.binding.content).getChildAt(1).performClick();

        // Choosing item 0 and confirming must set is_3phase_input_power to true on the cloud's
        // box, so position 0 stands for three-phase input.
        await(() -> box(cloud, boxId).getAsJsonObject("info").get("is_3phase_input_power").getAsBoolean());
    }
}
