/*
 * Robolectric tests of adding chargers to a home box account and of a charger's settings screen,
 * checked against a local cloud. setUp starts the cloud, points the box store at it and saves the
 * account token, so every test runs signed in as that token; ownership is then read from the
 * owners object of the box's cloud record, keyed by the token. Screens are reached either by
 * building them directly or from the intent the previous screen started, and results that arrive
 * asynchronously are waited for with await before asserting.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.drasatra.wifiSetup.AddMisaRelFromLocalListActivity;
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.drasatra.wifiSetup.MisaRelScannerActivity;
import com.renlario.juicenetenterprise.b2c.add_juice_box.AddDrasaTraActivity;
import com.renlario.juicenetenterprise.b2c.settings.JNDeviceSettingsActivity;
import com.renlario.wifisetup.ble.BleWiFiSetupActivity;
import com.renlario.wifisetup.ble.enable_bt.EnableBluetoothActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import app.box.cache.BoxInfo;
import app.box.cache.MisaRelDevice;
import app.core.BaseApplication2;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.await;
import static com.renlario.juicenetenterprise.StandIns.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 85, 89 and 90: "add a charger" leads to the setup choices; a charger found on the local
 * network, named by id, or scanned from its code is added to the signed-in box account, and one
 * that another account owns is added with the PIN its owner shares; a charger's settings screen
 * shows its details and saves what the user changes.
 */
@RunWith(AppTestRunner.class)
public class AddChargerTest
{
    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        StandIns.pointBoxStoreAtCloud(app);
        // signed in to the box account, as linkAccount keeps it
        ((BaseApplication2) app).saveAccountToken("home-account-token");
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    private boolean ownedByTheUser(String boxId)
    {
        return box(cloud, boxId).getAsJsonObject("owners").has("home-account-token");
    }

    /**
     * Clicks the first view in the screen's window whose text contains the string resource,
     * matched without regard to case; it throws when none is found.
     */
    private static void clickText(Activity screen, int text)
    {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void addChargerLeadsToTheBluetoothSetup() throws Exception
    {
        AddDrasaTraActivity start = Robolectric.buildActivity(AddDrasaTraActivity.class).setup().get();
        // The action button on the add screen must start the setup choices.
        start.findViewById(R.id.action_button).performClick();
        Intent next = StandIns.nextStarted(app);
        assertEquals(ConnectNewMisaRelActivity.class.getName(), next.getComponent().getClassName());

        Activity choices = Robolectric.buildActivity(ConnectNewMisaRelActivity.class, next).setup().get();
        // Choosing to add a charger starts the Bluetooth-enable step first.
        clickText(choices, R.string.add_charger);
        next = StandIns.nextStarted(app);
        assertEquals(EnableBluetoothActivity.class.getName(), next.getComponent().getClassName());

        // Bluetooth and location are on: the Bluetooth setup opens
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Both radios are switched on before the enable screen is built, so its tertiary button
        // goes straight on to the Bluetooth Wi-Fi setup.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Activity enable = Robolectric.buildActivity(EnableBluetoothActivity.class, next).setup().get();
        enable.findViewById(R.id.two_button_tertiary_button).performClick();
        assertEquals(BleWiFiSetupActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void boxFoundOnTheLocalNetworkIsAdded() throws Exception
    {
        AddMisaRelFromLocalListActivity list = Robolectric.buildActivity(AddMisaRelFromLocalListActivity.class).setup().get();
        ListView rows = list.listView;
        // The adapter appears asynchronously, so the test waits for it before reading rows.
        await(() -> rows.getAdapter() != null);
        // Walks the rows until one holds JB0002; if no row does, getItem runs past the end and the
        // test fails with an exception.
        int position = 0;
        while (!((BoxInfo) rows.getAdapter().getItem(position)).id.equals("JB0002"))
        {
            position++;
        }

        // Clicking the row with a null view is enough to start adding it; success is the box
        // appearing in the device store and the cloud listing the token as an owner.
        rows.performItemClick(null, position, 0);

        await(() -> BaseApplication2.getDeviceStore().getBoxById("JB0002") != null);
        assertTrue(ownedByTheUser("JB0002"));
    }

    @Test
    public void boxGivenByIdIsAddedAtOnce() throws Exception
    {
        // A bare activity serves only as the context the application uses to start the add flow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((BaseApplication2) app).startConnectNewMisaRel(host, "JB0002");
        // Building the started screen with its intent adds the named box without any user step.
        Robolectric.buildActivity(ConnectNewMisaRelActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        await(() -> BaseApplication2.getDeviceStore().getBoxById("JB0002") != null);
        assertTrue(ownedByTheUser("JB0002"));
    }

    @Test
    public void scannedBoxOfAnotherAccountIsAddedWithItsSharedPin() throws Exception
    {
        MisaRelScannerActivity scanner = Robolectric.buildActivity(MisaRelScannerActivity.class).setup().get();
        // The scanned code's path ends in the charger id; because another account owns that box,
        // the scanner asks for the owner's PIN on a separate screen.
        scanner.handleResult(new Result("https://example.com/unit/0910042001234567", null, null, BarcodeFormat.QR_CODE));

        Intent askPin = StandIns.nextStarted(app);
        assertEquals(EnterOwnershipPINActivity.class.getName(), askPin.getComponent().getClassName());
        EnterOwnershipPINActivity pinScreen = Robolectric.buildActivity(EnterOwnershipPINActivity.class, askPin).setup().get();
        // the fourth digit sends the PIN; a wrong one is refused and the screen stays
        pinScreen.pinEntryView.setText("1357");
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        // A wrong PIN brings a dialog titled with the cannot-perform message, and the PIN screen
        // stays open.
        assertEquals(app.getString(R.string.enter_pin_cant_perform_message), shadowOf(refused).getTitle().toString());
        assertTrue(!pinScreen.isFinishing());

        pinScreen.pinEntryView.setText("2468");
        // Waits for a dialog other than the refusal, which the right PIN brings; confirming it
        // finishes the PIN screen with RESULT_OK once the looper is idled.
        await(() -> ShadowDialog.getLatestDialog() != refused);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).getResultCode());

        // The PIN screen's result is handed back to the scanner by hand, and the scanner then adds
        // the box under the scanned id.
        shadowOf(scanner).receiveResult(askPin, Activity.RESULT_OK, null);
        await(() -> BaseApplication2.getDeviceStore().getBoxById("0910042001234567") != null);
        assertTrue(ownedByTheUser("0910042001234567"));
    }

    @Test
    public void scannedCodeWithoutAnIdIsRefused() throws Exception
    {
        MisaRelScannerActivity scanner = Robolectric.buildActivity(MisaRelScannerActivity.class).setup().get();
        // A code whose path holds no id must show a dialog and start no screen.
        scanner.handleResult(new Result("https://example.com/menu", null, null, BarcodeFormat.QR_CODE));

        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chargerSettingsShowTheChargerAndSaveItsNewName() throws Exception
    {
        // The settings screen looks the charger up in the device store, so the store is refreshed
        // and the box awaited before the screen is built.
        BaseApplication2.getDeviceStore().refreshBoxes(null);
        await(() -> BaseApplication2.getDeviceStore().getBoxById("JB0001") != null);
        ActivityController<JNDeviceSettingsActivity> settings = Robolectric.buildActivity(JNDeviceSettingsActivity.class,
                new Intent(app, JNDeviceSettingsActivity.class).putExtra("JUICE_BOX_ID_EXTRA_KEY", "JB0001")).setup();
        EditText name = settings.get().findViewById(R.id.device_name);
        // The name and city fields fill asynchronously from the stored box; the city is read once
        // the name has arrived.
        await(() -> name.getText().toString().equals("Home charger"));
        assertEquals("Springfield", ((EditText) settings.get().findViewById(R.id.city)).getText().toString());
        // the screen stores the charger's minimum charge as it opens: the name is typed once that write is done
        await(() -> !((MisaRelDevice) BaseApplication2.getDeviceStore().getBoxById("JB0001")).requestCounters.isTriggered(2));

        name.setText("Garage charger");
        // Pausing the screen is what sends the edited name; the test then waits until the cloud's
        // info record carries it.
        settings.pause();

        await(() -> box(cloud, "JB0001").getAsJsonObject("info").get("name").getAsString().equals("Garage charger"));
    }

    @Test
    public void settingsOfAnUnknownChargerClose() throws Exception
    {
        // An id the device store does not know makes the screen finish during setup.
        JNDeviceSettingsActivity settings = Robolectric.buildActivity(JNDeviceSettingsActivity.class,
                new Intent(app, JNDeviceSettingsActivity.class).putExtra("JUICE_BOX_ID_EXTRA_KEY", "JB9999")).setup().get();

        assertTrue(settings.isFinishing());
    }
}
