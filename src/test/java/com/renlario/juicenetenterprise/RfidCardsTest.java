/*
 * Exercises the RFID card screens end to end under Robolectric, with each test starting a fresh
 * device and cloud and stopping the cloud afterwards. openCards walks the app's start path: the
 * splash screen, a simulated GPS fix, sign-in, and then the drawer entry whose intent builds the
 * list. It waits until the list has either cards or a visible panel. openActivation follows the
 * list's first button to the activation screen. Tests then act through views and dialogs, and they
 * check the cloud's rfidCards array through serials.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renlario.juicenetenterprise.rfid.activate.RfidActivateActivity;
import com.renlario.juicenetenterprise.rfid.details.RfidDetailsActivity;
import com.renlario.juicenetenterprise.rfid.list.RfidListActivity;
import com.renlario.juicenetenterprise.start.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.rfid.activate.RfidActivateFragment;
import app.rfid.details.RfidDetailsFragment;
import app.rfid.list.RfidListFragment;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.openFromDrawer;
import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 42, 43 and 44: the drawer lists the user's RFID cards; a card is activated by its typed or
 * scanned serial; a card's details delete it from the account.
 */
@RunWith(AppTestRunner.class)
public class RfidCardsTest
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

    /** The card serials the cloud holds. */
    private String serials()
    {
        // Joins serial numbers in array order, one space after each, and trims the trailing space.
        // An empty array therefore yields the empty string that the delete test expects.
        StringBuilder out = new StringBuilder();
        for (JsonElement card : cloud.state.getAsJsonArray("rfidCards"))
        {
            out.append(card.getAsJsonObject().get("serialNumber").getAsString()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Starts the app (the splash loads the country's profile, which turns the cards on), signs in
     * and opens the cards from the drawer.
     */
    private ActivityController<RfidListActivity> openCards() throws Exception
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The fix carries the current time and is delivered through the LocationManager shadow.
        // The assert that follows checks that the splash went on to start another screen.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.78);
        fix.setLongitude(-89.65);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertNotNull(StandIns.nextStarted(app));
        StandIns.signIn(app, "driver@example.com", "Secret123");

        // openFromDrawer returns the intent fired by the drawer entry rather than a running
        // screen, so the list activity is built from it by hand.
        Intent intent = openFromDrawer(app, R.string.rfid_cards_menu_title);
        assertEquals(RfidListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RfidListActivity> list = Robolectric.buildActivity(RfidListActivity.class, intent).setup();
        RfidListFragment cards = list.get().listFragment;
        // The wait ends on either outcome: cards loaded into the adapter, or the panel shown,
        // which the delete test expects once no cards are left.
        waitFor(() -> cards.adapter.cards.size() > 0 || cards.binding.panel.getVisibility() == View.VISIBLE);
        return list;
    }

    private RfidActivateFragment openActivation(RfidListFragment cards) throws Exception
    {
        // The list's first button starts the activation screen. The activity is built from the
        // started intent and its activateFragment is returned.
        cards.binding.firstButton.performClick();
        Intent intent = StandIns.nextStarted(app);
        assertEquals(RfidActivateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RfidActivateActivity.class, intent).setup().get().activateFragment;
    }

    @Test
    public void drawerListsTheUsersCards() throws Exception
    {
        RfidListFragment cards = openCards().get().listFragment;

        RecyclerView list = cards.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // A RecyclerView creates its item views only during layout, so it is measured and laid out
        // by hand into a 1000x2000 box before its children are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The cloud starts with a single card, serial 04A1B2C3, shown in the row's text view.
        assertEquals(1, list.getChildCount());
        assertEquals("04A1B2C3", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void typedSerialActivatesTheCard() throws Exception
    {
        RfidActivateFragment activation = openActivation(openCards().get().listFragment);

        // A new serial typed into the second input. The result dialog's subtitle reports success,
        // and the cloud appends the card after the existing one, owned by the signed-in user's id.
        activation.viewBinding.secondInput.setText("04D5E6F7");
        activation.viewBinding.actionButton.performClick();
        waitFor(() -> activation.dialog.isAdded());

        assertEquals(app.getString(R.string.rfid_card_successfully_activated), activation.dialog.getSubtitle().toString());
        assertEquals("04A1B2C3 04D5E6F7", serials());
        JsonObject card = cloud.state.getAsJsonArray("rfidCards").get(1).getAsJsonObject();
        assertEquals("1b2c3d4e-5f60-4718-92a3-b4c5d6e7f809", card.getAsJsonObject("user").get("id").getAsString());
    }

    @Test
    public void emptyOrKnownSerialIsRefused() throws Exception
    {
        RfidActivateFragment activation = openActivation(openCards().get().listFragment);

        // With the input empty, the tap is refused on the screen itself: the field shows an error
        // and no dialog opens.
        activation.viewBinding.actionButton.performClick();
        assertEquals(app.getString(R.string.field_must_not_be_empty), activation.viewBinding.secondLayout.getError().toString());
        assertFalse(activation.dialog.isAdded());

        // An already held serial gets a dialog titled with the oops text, and the cloud's cards
        // stay unchanged.
        activation.viewBinding.secondInput.setText("04A1B2C3");
        activation.viewBinding.actionButton.performClick();
        waitFor(() -> activation.dialog.isAdded());
        assertEquals(app.getString(R.string.oops), activation.dialog.title);
        assertEquals("04A1B2C3", serials());
    }

    @Test
    public void scannedQrCodeFillsInTheSerial() throws Exception
    {
        RfidActivateFragment activation = openActivation(openCards().get().listFragment);

        // Tapping the image opens the scanner dialog. The test waits until its reader view exists
        // and then feeds it a frame directly instead of a camera image.
        activation.viewBinding.imageView.performClick();
        waitFor(() -> activation.scannerDialog.qrReaderView != null);
        // Renders a 200x200 QR code for the serial into ARGB pixels in row-major order, at index
        // y*200+x, which is the layout RGBLuminanceSource reads. Set modules become black and the
        // rest white.
        BitMatrix code = new QRCodeWriter().encode("04D5E6F7", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++)
        {
            for (int x = 0; x < 200; x++)
            {
                pixels[y * 200 + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // decodeFrame reports whether it found a code. The decoded serial is written into the
        // activation input.
        assertTrue(activation.scannerDialog.qrReaderView.decodeFrame(new RGBLuminanceSource(200, 200, pixels)));

        assertEquals("04D5E6F7", activation.viewBinding.secondInput.getText().toString());
    }

    @Test
    public void deletedCardLeavesTheAccountAndTheList() throws Exception
    {
        ActivityController<RfidListActivity> list = openCards();
        RecyclerView cards = list.get().listFragment.binding.recyclerView;
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        // Tapping the first card row starts the details screen. The list is paused while the
        // details run and resumed afterwards, after which it has to show its empty panel.
        cards.getChildAt(0).performClick();
        Intent intent = StandIns.nextStarted(app);
        assertEquals(RfidDetailsActivity.class.getName(), intent.getComponent().getClassName());
        list.pause();

        RfidDetailsActivity screen = Robolectric.buildActivity(RfidDetailsActivity.class, intent).setup().get();
        RfidDetailsFragment details = screen.detailsFragment;
        assertEquals("04A1B2C3", details.binding.textView.getText().toString());
        // Pending main-looper tasks run before the remove item is looked up in the toolbar menu.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.binding.toolbar.getMenu().findItem(R.id.remove));
        screen.binding.toolbar.getMenu().performIdentifierAction(R.id.remove, 0);
        // The confirm button lives in the dialog's view, so the wait covers both the dialog being
        // added and its view existing.
        waitFor(() -> details.deleteDialog.isAdded() && details.deleteDialog.getView() != null);
        details.deleteDialog.getBinding().positiveAction.performClick();
        waitFor(screen::isFinishing);

        // Deleting the only card leaves the cloud with no serials.
        assertEquals("", serials());
        list.resume();
        waitFor(() -> list.get().listFragment.binding.panel.getVisibility() == View.VISIBLE);
    }
}
