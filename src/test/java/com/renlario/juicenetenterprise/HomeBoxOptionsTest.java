/*
 * Walks the home-box app's option screens as a user would and checks the result where it lands,
 * mostly in the cloud's record of a box read back through box(). Each test builds a screen with
 * Robolectric and acts on its views. It then builds the next screen from the intent the previous
 * one started, so the steps follow the app's own navigation order. Asynchronous work is awaited
 * with idleUntil on a visible outcome rather than on fixed delays. Shared helpers find list rows
 * or buttons by their shown text, and reset FileProvider's static path cache and register the
 * app's provider so that content URIs resolve as in a fresh process.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlario.drasatra.BetaOptionsActivity;
import com.renlario.drasatra.ErrorView;
import com.renlario.drasatra.app_settings.AppSettingsActivity;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.drasatra.electricity_tariff.tariffs.TariffsListActivity;
import com.renlario.drasatra.electricity_tariff.utilities.UtilitiesListActivity;
import com.renlario.drasatra.rewards.RewardsActivity;
import com.renlario.drasatra.rewards.RewardsSignUpActivity;
import com.renlario.drasatra.units.units_list.UnitListActivity;
import com.renlario.drasatra.AddCarActivity;
import com.renlario.drasatra.CarsListActivity;
import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.drasatra.SetPasswordActivity;
import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;
import com.renlario.drasatra.select_new_car.SelectNewCarActivity;
import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.b2c.HomeUnitDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.box.cache.MisaRelDevice;
import app.core.BaseApplication2;
import app.device.add.AppLog;
import app.device.add.UnitSystem;
import app.rewards.signup.SignUpStep1Fragment;
import app.rewards.signup.SignUpStep2Fragment;
import device.notification.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 76–78, 81–84 of the home-box app: the box's tariff, minimum charge, the cars of its
 * garage, the rewards sign-up, the box app's units, the box's password and the box app's beta
 * options (test server, and the app log of job 70).
 */
public class HomeBoxOptionsTest extends HomeBoxScreens
{
    /**
     * A new process starts with no file provider paths cached (the cache is static, and each test
     * has its own data directory).
     */
    private static void newProcessFileProviders() throws Exception
    {
        // sCache is read by reflection because it is not public; getDeclaredField throws if the
        // field is absent, which fails the test at once.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The app's own file provider, made afresh as a new process would have it; returns its authority. */
    private String newProcessFileProvider() throws Exception
    {
        newProcessFileProviders();
        String authority = application.getPackageName() + ".provider";
        // GET_META_DATA makes the resolved provider info carry its manifest meta-data, which
        // FileProvider reads for its path configuration; the info is copied so the authority can
        // be set on it before create.
        ProviderInfo info = new ProviderInfo(application.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA));
        info.authority = authority;
        Robolectric.buildContentProvider(FileProvider.class).create(info);
        return authority;
    }

    /** Taps the row of a list whose label view shows the given text. */
    private static void tapRow(ListView rows, int label, String text)
    {
        // Measuring and laying out the list at 480 by 2000 px makes it create child views; only
        // rows that fit in that height can be found, and an unmatched text ends the test with an
        // AssertionError naming it.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(label)).getText().toString()))
            {
                // Child index i is used as the position, which matches the adapter position
                // because a freshly laid out list starts at its first row.
                rows.performItemClick(rows.getChildAt(i), i, rows.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError(text);
    }

    /** Taps the row of the car chooser's current step that shows the given text. */
    private void choose(ChooseCarActivity chooser, String option)
    {
        ListView rows = (ListView) chooser.findViewById(R.id.car_listview);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            if (option.equals(((TextView) rows.getChildAt(i).findViewById(R.id.car_description)).getText().toString()))
            {
                // Unlike tapRow, this clicks the row view itself, so only a click listener set on
                // the row reacts and the list's item click listener is not called.
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(option);
    }

    @Test
    public void carAddedByModelJoinsTheBoxGarage() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        CarsListActivity cars = Robolectric.buildActivity(CarsListActivity.class, clickBoxMenu(screen, R.string.my_vehicles_m_option)).setup().get();
        shadowOf(cars).clickMenuItem(R.id.action_box_add_car);
        SelectNewCarActivity select = Robolectric.buildActivity(SelectNewCarActivity.class, StandIns.nextStarted(application)).setup().get();
        select.findViewById(R.id.btn_add_car_by_manually).performClick();
        ChooseCarActivity chooser = Robolectric.buildActivity(ChooseCarActivity.class, StandIns.nextStarted(application)).setup().get();
        // The chooser's first step loads its rows asynchronously; choosing before any row exists
        // would throw the AssertionError in choose.
        idleUntil(() -> ((ListView) chooser.findViewById(R.id.car_listview)).getCount() > 0);
        // The three picks act on the same chooser, each on the rows of its current step; the third
        // leads to the car form started below.
        choose(chooser, "Nissan");
        choose(chooser, "Leaf");
        choose(chooser, "2021");
        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, StandIns.nextStarted(application)).setup().get();

        // a lone decimal point in the efficiency is taken as typed
        ((EditText) form.findViewById(R.id.et_efficiency_value)).setText(".");

        // a battery of no capacity is refused and the form stays open
        ((EditText) form.findViewById(R.id.battery_capacity_field)).setText("0");
        form.findViewById(R.id.save_vehicle).performClick();
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.battery_capacity_field)).setText("40");
        form.findViewById(R.id.save_vehicle).performClick();
        // Saving is asynchronous, so the test waits for the cars array in the box record to hold
        // one entry before reading its model id.
        idleUntil(() -> garage().size() == 1);
        assertEquals("model-leaf", garage().get(0).getAsJsonObject().get("model_id").getAsString());
    }

    @Test
    public void minimumChargeIsSavedWhenLeaving() throws Exception
    {
        // the box menu offers the minimum charge once the box's settings have loaded
        HomeUnitDetailsActivity first = openHomeBox();
        // The first screen only loads the box's settings; the second one, opened after they are
        // present, builds its menu with the minimum charge entry.
        idleUntil(() -> first.unitFragment.box.getCharge() != null);
        HomeUnitDetailsActivity screen = openHomeBox();
        MinimalChargeActivity minimum = Robolectric.buildActivity(MinimalChargeActivity.class, clickBoxMenu(screen, R.string.minimum_charge)).setup().get();

        minimum.minChargeSwitch.performClick();
        minimum.valueInput.setText("10");
        // Leaving by back raises a dialog here; pressing its positive button is what sends the new
        // value.
        minimum.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The 10 typed into the field arrives in the box record as 10000, a factor of 1000 between
        // the screen's value and the stored one.
        idleUntil(() -> box("JB0001").getAsJsonObject("info").get("minimal_charge").getAsInt() == 10000);
    }

    // Job 83
    @Test
    public void boxWithoutAPinOffersToCreateItsPasswordAndAnswersOnceItIsSet() throws Exception
    {
        linkAccount("home-account-token");
        // the linked boxes are polled at once; the user opens this one from the list once it has
        // answered, and the box screen shows its last error when it resumes
        idleUntil(() -> BaseApplication2.getDeviceStore().getBoxById("JB0003") != null
                && BaseApplication2.getDeviceStore().getBoxById("JB0003").getLastError() != null);
        // The screen learns which box to show only through the box.id extra.
        Intent intent = new Intent(application, HomeUnitDetailsActivity.class).putExtra("box.id", "JB0003");
        HomeUnitDetailsActivity screen = Robolectric.buildActivity(HomeUnitDetailsActivity.class, intent).setup().get();
        ErrorView error = screen.unitFragment.errorView;
        MisaRelDevice box = (MisaRelDevice) screen.unitFragment.box;
        // These three checks together identify the no-PIN state: the action button is shown, and
        // both its text and the message are the no-PIN ones.
        assertEquals(View.VISIBLE, error.actionButton.getVisibility());
        assertEquals(application.getString(R.string.error_nopin_box_message), error.messageView.getText().toString());
        assertEquals(application.getString(R.string.error_view_create_password), error.actionButton.getText().toString());

        error.actionButton.performClick();
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, StandIns.nextStarted(application)).setup().get();
        EditText field = (EditText) password.findViewById(R.id.password);
        TextView status = (TextView) password.findViewById(R.id.status);
        field.setText("12");
        // Pressing DONE on the keyboard submits what is typed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Two characters typed leave two to go, so the status counts toward a length of four; the
        // four digits of 9876 below meet it.
        assertEquals("Enter 2 more characters.", status.getText().toString());

        field.setText("9876");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Success shows when the box reports a state again and the error view is hidden, after
        // which the control frame is shown.
        idleUntil(() -> box.getState() != null && error.getVisibility() != View.VISIBLE);
        assertEquals("9876", box("JB0003").get("pin").getAsString());
        assertEquals(View.VISIBLE, screen.unitFragment.controlFrame.getVisibility());
    }

    // Job 76
    @Test
    public void tariffChosenFromTheBoxSettingsIsSavedAtTheBox() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        // the app's configuration offers tariff optimisation (the schedule's time of use follows it too)
        BaseApplication2.getSettings().putPreference("KEY_TARIFF_OPTIMIZATION", true);
        DrasaTraDetailsActivity settings = Robolectric.buildActivity(DrasaTraDetailsActivity.class, clickBoxMenu(screen, R.string.settings_m_option)).setup().get();
        assertEquals(View.VISIBLE, settings.optionalSection.getVisibility());
        // Child 0 of the optional section is taken as the utilities entry.
        View utilities = ((ViewGroup) settings.optionalSection).getChildAt(0);

        // the utilities need the user's name (saved from the rewards sign-up)
        utilities.performClick();
        assertEquals(application.getString(R.string.jb_details_fill_user_name), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the missing name stops the flow before any utilities list opens.
        assertNull(shadowOf(application).getNextStartedActivity());

        // commit writes synchronously, so the second click below already sees the saved name.
        application.getSharedPreferences("USER_DATA_PREFERENCE", 0).edit().putString("USER_NAME", "Dana D.").commit();
        utilities.performClick();
        UtilitiesListActivity utilityList = Robolectric.buildActivity(UtilitiesListActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        idleUntil(() -> utilityList.listLayout.listView.getAdapter() != null);
        // Picking a utility starts the tariff list for it.
        tapRow(utilityList.listLayout.listView, R.id.item_name, "Springfield Power");
        TariffsListActivity tariffs = Robolectric.buildActivity(TariffsListActivity.class, StandIns.nextStarted(application)).setup().get();
        tapRow(tariffs.listLayout.listView, R.id.item_name, "Time of use");

        // Picking a tariff finishes its list once the choice is sent; the box record is read only
        // after that.
        idleUntil(tariffs::isFinishing);
        JsonObject chosen = box("JB0001").getAsJsonObject("info").getAsJsonObject("utility_tariff");
        assertEquals("util-1", chosen.getAsJsonObject("utility").get("utility_id").getAsString());
        assertEquals("tariff-tou", chosen.getAsJsonObject("tariff").get("tariff_id").getAsString());
    }

    // Job 81
    @Test
    public void rewardsSignUpSendsTheFormAndTheUploadedBill() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class, clickBoxMenu(screen, R.string.fragment_unit_id_rewards_label_text)).setup().get();
        // the portal page's sign-up link
        WebView page = rewards.rewardsPage.webView;
        // Calling the WebView client's onPageStarted with the enroll URL plays the page's sign-up
        // link, which the app answers by starting the sign-up screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://portal.example/rewards/enroll", null);
        RewardsSignUpActivity signUp = Robolectric.buildActivity(RewardsSignUpActivity.class, StandIns.nextStarted(application)).setup().get();
        SignUpStep1Fragment first = signUp.stepOneFragment;
        // The step fragment's views exist only after its view is created, so the test waits for
        // the next button.
        idleUntil(() -> first.nextButton != null);

        // a blank field keeps the first step
        first.nextButton.performClick();
        assertEquals(application.getString(R.string.rewards_blank_alert), ShadowToast.getTextOfLatestToast());
        assertTrue(signUp.onFirstStep);

        first.firstNameField.setText("Dana");
        first.lastNameField.setText("Driver");
        first.emailField.setText("driver@example.com");
        first.phoneField.setText("5550100");
        first.addressField.setText("12 River Road");
        first.cityField.setText("Springfield");
        first.postcodeField.setText("62701");
        first.nextButton.performClick();
        SignUpStep2Fragment second = signUp.stepTwoFragment;
        idleUntil(() -> second.signUpButton != null);
        // The first field of step two takes the account number, which the sent form reports under
        // step1.
        second.fieldViews.get(0).getFieldInput().setText("ACC-42");
        second.termsCheckBox.setChecked(true);

        // without the bill's photo nothing is sent
        second.signUpButton.performClick();
        assertEquals(application.getString(R.string.rewards_select_image_message), ShadowToast.getTextOfLatestToast());

        // the upload button offers the gallery, whose picked bill (a file the device shares) is uploaded
        second.rootView2.findViewById(R.id.upload_button).performClick();
        second.controller.uploaderView.pickerPopup.galleryButton.performClick();
        Intent gallery = StandIns.nextStarted(application);
        // The jpg mapping is registered in the shadow MimeTypeMap so the shared file's type can be
        // resolved from its extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File bill = new File(application.getFilesDir(), "bill.jpg");
        Files.write(bill.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The URI comes from a provider made afresh with the app's authority, of the content kind
        // a gallery returns.
        Uri picked = FileProvider.getUriForFile(application, newProcessFileProvider(), bill);
        // The result is delivered against the gallery request that was started, as if a picture
        // had been picked.
        shadowOf(signUp).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // One upload must be recorded before signing up, or the photo check above would refuse
        // again.
        idleUntil(() -> second.controller.uploads.size() == 1);

        second.signUpButton.performClick();
        idleUntil(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        JsonObject sent = box("JB0001").getAsJsonObject("program_signup_info");
        assertEquals("Dana", sent.getAsJsonObject("step1").get("first_name").getAsString());
        assertEquals("ACC-42", sent.getAsJsonObject("step1").get("account_number").getAsString());
        // The images sent are the upload's file URL, which ties the sent form to the uploaded
        // bill.
        assertEquals(second.controller.uploads.get(0).getFileUploadUrl().value, sent.getAsJsonArray("images").get(0).getAsString());
    }

    @Test
    public void rewardsSignUpKeepsTheBillNamesAfterARebuildAndBack() throws Exception
    {
        HomeUnitDetailsActivity screen = openHomeBox();
        RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class, clickBoxMenu(screen, R.string.fragment_unit_id_rewards_label_text)).setup().get();
        WebView page = rewards.rewardsPage.webView;
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://portal.example/rewards/enroll", null);
        ActivityController<RewardsSignUpActivity> controller = Robolectric.buildActivity(RewardsSignUpActivity.class, StandIns.nextStarted(application)).setup();
        SignUpStep1Fragment first = controller.get().stepOneFragment;
        idleUntil(() -> first.nextButton != null);
        first.firstNameField.setText("Dana");
        first.lastNameField.setText("Driver");
        first.emailField.setText("driver@example.com");
        first.phoneField.setText("5550100");
        first.addressField.setText("12 River Road");
        first.cityField.setText("Springfield");
        first.postcodeField.setText("62701");
        // The bill name fields are filled after ticking the different-name box; both the tick and
        // the names must survive the rebuild.
        first.differentBillNameCheckBox.setChecked(true);
        first.billFirstNameField.setText("Sam");
        first.billLastNameField.setText("Payer");
        first.nextButton.performClick();
        SignUpStep2Fragment second = controller.get().stepTwoFragment;
        idleUntil(() -> second.signUpButton != null);

        // the screen is rebuilt on step two (as on rotation), then the user goes back
        controller.recreate();
        // After recreate the controller holds a new activity, so the screen is fetched again; the
        // old reference and its fragments are no longer shown.
        RewardsSignUpActivity signUp = controller.get();
        signUp.onBackPressed();
        SignUpStep1Fragment again = signUp.stepOneFragment;
        // The step-one fragment is restored asynchronously; reading it before its field is
        // attached would see an empty or missing view.
        idleUntil(() -> again.billFirstNameField != null && again.billFirstNameField.isAttachedToWindow());
        assertTrue(again.differentBillNameCheckBox.isChecked());
        assertEquals("Sam", again.billFirstNameField.getText().toString());
        assertEquals("Payer", again.billLastNameField.getText().toString());
    }

    // Job 82: nothing in the app opens the box app's settings, so the test opens them plainly
    @Test
    public void unitsChosenInTheBoxAppSettingsAreTheOnesTheAppShows() throws Exception
    {
        Intent intent = new Intent(application, AppSettingsActivity.class);
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, intent).setup().get();
        // with no choice saved, the locale's country decides (US: imperial)
        assertTrue(((RadioButton) settings.findViewById(R.id.imperial)).isChecked());

        settings.findViewById(R.id.metric).performClick();
        // load reads the saved choice back, so this checks that the choice persists, not only the
        // radio button.
        assertEquals(UnitSystem.METRIC, UnitSystem.load(application));
        assertEquals(application.getString(R.string.km_short), settings.getUnitShortName());
        // A second screen built from the same intent must read the saved choice, here metric.
        AppSettingsActivity again = Robolectric.buildActivity(AppSettingsActivity.class, intent).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.metric)).isChecked());
    }

    /** The box list's menu opens the box app's beta options. */
    private JsonArray garage()
    {
        // Reads the cars array of the box record with id JB0001, which the car test expects to
        // grow by one.
        return box("JB0001").getAsJsonObject("info").getAsJsonArray("cars");
    }

    private BetaOptionsActivity openBoxBetaOptions() throws Exception
    {
        linkAccount("home-account-token");
        UnitListActivity list = Robolectric.buildActivity(UnitListActivity.class).setup().get();
        // Any activities the list started while setting up are dropped, so the next started one is
        // the beta options screen opened by the menu item.
        shadowOf(application).clearNextStartedActivities();
        shadowOf(list).clickMenuItem(R.id.action_beta_menu);
        return Robolectric.buildActivity(BetaOptionsActivity.class, StandIns.nextStarted(application)).setup().get();
    }

    private static void tap(Activity screen, int text)
    {
        // Buttons are searched among the touchable views under the content view and matched by
        // text through contentEquals, since getText returns a CharSequence; an unmatched label
        // fails with its text.
        for (View button : screen.findViewById(android.R.id.content).getTouchables())
        {
            if (button instanceof Button && screen.getString(text).contentEquals(((Button) button).getText()))
            {
                button.performClick();
                return;
            }
        }
        throw new AssertionError(screen.getString(text));
    }

    // Job 70
    @Test
    public void boxBetaOptionsMailTheAppLog() throws Exception
    {
        // The cache is cleared first so that provider paths are read anew for this test's data
        // directory.
        newProcessFileProviders();
        // Writing a line makes sure the app log has content to attach.
        AppLog.info("box list opened");
        BetaOptionsActivity options = openBoxBetaOptions();
        tap(options, R.string.send_email);

        Intent chooser = StandIns.nextStarted(application);
        // The mail intent sits two levels deep: the started chooser wraps an intent in
        // EXTRA_INTENT, which in turn wraps the send intent.
        Intent mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        List<Uri> logs = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One attachment is expected for each log file the app keeps.
        assertEquals(AppLog.getLogFiles().size(), logs.size());
        assertEquals("com.renlario.drasatra.provider", logs.get(0).getAuthority());
    }

    // Job 84
    @Test
    public void boxBetaOptionsSwitchTheServerToTheEnteredLinks() throws Exception
    {
        String before = BaseApplication2.getSettings().getApiUrl();
        String entered = before.replace("127.0.0.1", "localhost").replaceAll("/$", "");
        BetaOptionsActivity options = openBoxBetaOptions();

        // an empty link is refused
        tap(options, R.string.manage_links_option);
        AlertDialog links = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) links.findViewById(R.id.api_link_field)).setText("");
        links.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the dialog's button posted, including the toast
        // read next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Can't use empty address))", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BaseApplication2.getSettings().getApiUrl());

        tap(options, R.string.manage_links_option);
        links = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) links.findViewById(R.id.api_link_field)).setText(entered);
        ((EditText) links.findViewById(R.id.rewards_link_field)).setText(entered + "/rewards");
        links.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving adds a trailing slash: the stored API URL is the entered text plus one slash, and
        // the rewards link is the entered text plus /rewards/.
        assertEquals(entered + "/", BaseApplication2.getSettings().getApiUrl());
        assertEquals(entered + "/rewards/", AppHelper.getRewardsLink());
    }
}
