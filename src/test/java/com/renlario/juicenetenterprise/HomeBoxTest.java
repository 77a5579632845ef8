/*
 * Drives the home-box app's screens through Robolectric against the cloud state set up by
 * HomeBoxScreens. Each test either links the account or opens the home box through the shared
 * helpers, acts on a screen's views, and then waits with idleUntil until the screen or the cloud's
 * JSON for the box reflects the action. Tests that need a particular box state edit that JSON
 * through box() before opening any screen, so the app reads the edited values. Menu entries are
 * reached with clickBoxMenu. The intent it returns is then built into the next activity by hand,
 * because Robolectric only records started activities and does not launch them.
 */
package com.renlario.juicenetenterprise;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.drasatra.units.units_list.UnitListActivity;
import com.renlario.drasatra.units.units_list.UnitListFragment;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;

import android.content.DialogInterface;
import android.view.View;

import com.renlario.drasatra.ControlPage;
import com.renlario.drasatra.login.SignInActivity;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.drasatra.ownership.EnterOwnershipPINActivity;
import com.renlario.drasatra.ownership.ShowPINActivity;
import com.renlario.drasatra.schedule.ScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.TimeZone;

import app.core.BaseApplication2;
import app.core.ControlPageConfirmListener;
import app.core.Section;
import app.device.add.TimeZoneAdapter;
import app.unit.ui.UnitFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 71–75, 79 and 80 of the home-box app, on the legacy box command API of the cloud
 * stand-in: linking the dashboard account, the list of the account's boxes, a box's status and
 * control, its settings, its charging schedule, its share PIN and removing it from the account.
 */
public class HomeBoxTest extends HomeBoxScreens
{
    @Test
    public void dashboardSignInLinksTheAccountAndItsBoxes() throws Exception
    {
        // The intent linkAccount returns is the screen sign-in starts next, which must be the
        // chargers list once the token is accepted.
        Intent next = linkAccount("home-account-token");

        assertEquals(MyChargersActivity.class.getName(), next.getComponent().getClassName());
        // The box name is read from the app's device store, so linking must have copied the
        // account's boxes from the cloud into it.
        assertEquals("Home charger", BaseApplication2.getDeviceStore().getBoxById("JB0001").getName());
    }

    @Test
    public void pageWithoutTokenKeepsSignInOpenWithRetry() throws Exception
    {
        // With a page token of "undefined", sign-in starts no next screen, so linkAccount returns
        // null.
        assertEquals(null, linkAccount("undefined"));
        // The retry alert is posted to the main looper, so it exists only after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // The application must still report itself signed out after the failed link.
        assertFalse(((BaseApplication2) application).isLoggedIn());
    }

    @Test
    public void pageAlertFromTheBridgeThreadOffersRetry() throws Exception
    {
        SignInActivity web = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The bridge call runs on its own thread, as a page script's call would. Anything it
        // throws is kept in this one-slot array and checked after join, because JUnit does not see
        // exceptions raised off the test thread.
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try
            {
                web.fragment.new JsBridge().alert();
            }
            catch (Throwable t)
            {
                thrown[0] = t;
            }
        });
        bridge.start();
        // Joining before idling makes sure whatever the bridge posted to the main looper is
        // already queued when the looper runs.
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, thrown[0]);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The sign-in screen must stay open so the retry offer can be taken.
        assertFalse(web.isFinishing());
    }

    @Test
    public void boxListShowsTheAccountsBoxesAndAsksACarlessOneForItsCar() throws Exception
    {
        // Adding the account token to JB0002's owners links a second box to the same account. The
        // value is that box's token for this owner.
        box("JB0002").getAsJsonObject("owners").addProperty("home-account-token", "second-unit-token");
        linkAccount("home-account-token");

        UnitListActivity list = Robolectric.buildActivity(UnitListActivity.class).setup().get();
        // One second of idling lets the list fetch its boxes before it is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UnitListFragment fragment = list.getListFragment();
        RecyclerView units = fragment.unitsRecyclerView;
        // Robolectric does not lay out views on its own. The RecyclerView is measured and laid out
        // at 480 by 800 so it creates its row views; without this, getChildCount would be zero.
        units.measure(0, 0);
        units.layout(0, 0, 480, 800);
        // The list shows three rows. Only the first two are checked by title, in box order.
        assertEquals(3, units.getChildCount());
        assertEquals("Home charger", ((TextView) units.getChildAt(0).findViewById(com.renlario.juicenetenterprise.R.id.title)).getText().toString());
        assertEquals("New charger", ((TextView) units.getChildAt(1).findViewById(com.renlario.juicenetenterprise.R.id.title)).getText().toString());

        // a box without cars first asks for another box's garage or a car of its own
        units.getChildAt(1).performClick();
        // Picking the dialog's first item must lead to ChooseCarActivity for the tapped box, as
        // the next assertions check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent next = StandIns.nextStarted(application);
        assertEquals(ChooseCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JB0002", next.getStringExtra("box.id"));
    }

    @Test
    public void boxScreenShowsItsStatusAndTheDialSetsTheEnergyToAdd() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        UnitFragment unit = screen.unitFragment;
        // The status card is looked up by its section. Its title reflects the plugged-in state the
        // cloud holds for JB0001.
        View status = unit.overviewPage.findPageByFacility(Section.STATUS_BRIEF).getView();
        assertEquals("Plugged in", ((TextView) status.findViewById(com.renlario.juicenetenterprise.R.id.title)).getText().toString());

        // the owner drags the dial's target a fifth of its scale past the charge at plug-in and confirms
        ControlPage control = (ControlPage) unit.overviewPage.findPageByFacility(Section.CONTROL);
        // Handle positions are fractions of the dial's scale, so 0.2 past the start handle asks
        // for a fifth of getMaxEnergy.
        control.dial.targetHandle.position = control.dial.startHandle.position + 0.2f;
        // The confirm listener's positive branch is called directly, so no confirmation dialog has
        // to be shown and tapped.
        new ControlPageConfirmListener(control, control.dial.targetHandle).onClick(null, DialogInterface.BUTTON_POSITIVE);
        // The box keeps energy in watt-hours, hence the factor 1000. For example, a maximum of 50
        // gives 0.2 × 50 × 1000 = 10000.
        long expected = Math.round(0.2f * control.dial.getMaxEnergy() * 1000);
        JsonObject charging = box("JB0001").getAsJsonObject("state").getAsJsonObject("charging");
        // The cloud applies the change on another thread, so the test polls the box's charging
        // JSON instead of reading it once.
        idleUntil(() -> charging.get("wh_energy_to_add").getAsLong() == expected);
    }

    @Test
    public void controlPageStatusLinksStartChargingNowAndCancelIt() throws Exception
    {
        // the plugged-in box waits for its start time, 7:00 on its clock
        JsonObject state = box("JB0001").getAsJsonObject("state");
        HomeUnitDetailsActivity screen = openHomeBox();
        // The control page's status title holds clickable spans for its actions. The first span is
        // taken each time it is tapped below.
        TextView status = ((ControlPage) screen.unitFragment.overviewPage.findPageByFacility(Section.CONTROL)).statusView.titleView;
        idleUntil(() -> status.getText().toString().startsWith("Start charging: 7:00"));

        // its start time opens the time dialog, whose first hour (ASAP) starts charging now
        ((Spanned) status.getText()).getSpans(0, status.length(), ClickableSpan.class)[0].onClick(status);
        // Tapping the start-time span opens the time dialog, which becomes the latest alert.
        AlertDialog times = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) times.findViewById(com.renlario.juicenetenterprise.R.id.timeline)).setProgress(0);
        // Timeline progress 0 is the first hour, labelled with the ASAP string.
        assertEquals(application.getString(com.renlario.juicenetenterprise.R.string.asap), ((TextView) times.findViewById(com.renlario.juicenetenterprise.R.id.time)).getText().toString());
        times.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming ASAP overrides the schedule, and the box's state in the cloud turns to
        // charging.
        idleUntil(() -> state.get("state").getAsString().equals("charging"));

        // the status text follows the box and offers to cancel the override, which stops the charge
        idleUntil(() -> status.getText().toString().endsWith(" " + application.getString(android.R.string.cancel)));
        ((Spanned) status.getText()).getSpans(0, status.length(), ClickableSpan.class)[0].onClick(status);
        // Once the text ends with the cancel label, that span cancels the override and the box
        // goes back to plugged.
        idleUntil(() -> state.get("state").getAsString().equals("plugged"));
    }

    @Test
    public void boxSettingsSaveTheEditedAddress() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        Intent open = clickBoxMenu(screen, com.renlario.juicenetenterprise.R.string.settings_m_option);
        DrasaTraDetailsActivity settings = Robolectric.buildActivity(DrasaTraDetailsActivity.class, open).setup().get();
        // The address field is filled from the box's info in the cloud.
        assertEquals("12 River Road", settings.addressField.getText().toString());
        // the box's own zone: its tzone counts whole hours (Chicago's -6)
        assertEquals(-6 * 60 * 60 * 1000, TimeZoneAdapter.getCurrentOffset((TimeZone) settings.timeZoneSpinner.getSelectedItem()));

        // a limit other than the shown 40, picked from the popup and confirmed through both warnings
        settings.maxAmpsView.performClick();
        // Item 2 of the amps popup is saved as 16 amps, as checked below. Picking it raises two
        // warnings in turn; each is confirmed, then the looper is idled so the next one appears.
        settings.maxAmpsPopup.performItemClick(2);
        for (int warning = 0; warning < 2; warning++)
        {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        settings.addressField.setText("34 Lake Street");
        // Saving runs from the options menu. The screen finishes only after the save completes, so
        // waiting for isFinishing waits for the cloud.
        shadowOf(settings).clickMenuItem(com.renlario.juicenetenterprise.R.id.action_save);
        idleUntil(settings::isFinishing);
        JsonObject info = box("JB0001").getAsJsonObject("info");
        assertEquals("34 Lake Street", info.get("address").getAsString());
        // The zone taken from the box's tzone is saved back both as whole hours and as its zone
        // id.
        assertEquals(16, info.get("amps_wire_rating").getAsInt());
        assertEquals(-6, info.get("tzone").getAsInt());
        assertEquals("America/Chicago", info.get("timeZoneId").getAsString());
    }

    @Test
    public void scheduleShowsTheBoxHoursAndTurnsTimeOfUseOff() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        // the schedule screen shows the box's schedule, which loads beside its state
        idleUntil(() -> screen.unitFragment.box.getSchedule() != null);
        Intent open = clickBoxMenu(screen, com.renlario.juicenetenterprise.R.string.schedule_m_option);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, open).setup().get();
        // Start and charge-by times come from the box's weekday schedule and are shown in 12-hour
        // form.
        assertEquals("10:00 PM", ((TextView) schedule.weekdayGroup.findViewById(com.renlario.juicenetenterprise.R.id.tou_start)).getText().toString());
        assertEquals("7:00 AM", ((TextView) schedule.weekdayGroup.findViewById(com.renlario.juicenetenterprise.R.id.chargeby)).getText().toString());
        assertTrue(schedule.touEnabledBox.isChecked());

        schedule.touEnabledBox.performClick();
        // Unchecking time of use saves the schedule type as disabled at the box.
        idleUntil(() -> box("JB0001").getAsJsonObject("schedule").get("type").getAsString().equals("disabled"));
    }

    @Test
    public void sharePinShownByTheOwnerPairsTheBox() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        Intent open = clickBoxMenu(screen, com.renlario.juicenetenterprise.R.string.get_pin_m_option);
        ShowPINActivity shown = Robolectric.buildActivity(ShowPINActivity.class, open).setup().get();
        // The cloud keeps the PIN on the box as share_pin. Both it and the shown text must be
        // present before they are compared.
        idleUntil(() -> box("JB0001").has("share_pin") && shown.pinView.getText().length() > 0);
        String pin = shown.pinView.getText().toString();
        assertEquals(box("JB0001").get("share_pin").getAsString(), pin);

        // the box screen's error view offers pairing when the box reports it is not paired
        screen.unitFragment.errorView.repairAction.run();
        // repairAction starts the pairing screen, whose recorded intent is built by hand.
        EnterOwnershipPINActivity pair = Robolectric.buildActivity(EnterOwnershipPINActivity.class, StandIns.nextStarted(application)).setup().get();
        // This picks a PIN that differs from the real one: 1111 when the PIN is 0000, otherwise
        // 0000.
        pair.pinEntryView.setText(pin.equals("0000") ? "1111" : "0000");
        pair.continueButton.performClick();
        // A wrong PIN gives no state of its own to wait on, so the test waits for loading to end
        // and then checks that ownership was not granted.
        idleUntil(() -> pair.loadingView.getVisibility() != View.VISIBLE);
        assertFalse(pair.ownershipGranted);

        pair.pinEntryView.setText(pin);
        pair.continueButton.performClick();
        idleUntil(() -> pair.ownershipGranted);
        // A successful pairing uses up the PIN: the cloud removes share_pin from the box.
        assertFalse(box("JB0001").has("share_pin"));
    }

    @Test
    public void removeTakesTheBoxOffTheAccount() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        // The remove entry is confirmed through an alert, so the intent clickBoxMenu returns is
        // not used.
        clickBoxMenu(screen, com.renlario.juicenetenterprise.R.string.remove);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Removal must clear the box both from the app's device store and from the account's
        // owners in the cloud.
        idleUntil(() -> BaseApplication2.getDeviceStore().getBoxById("JB0001") == null);
        idleUntil(() -> !box("JB0001").getAsJsonObject("owners").has("home-account-token"));
    }
}
