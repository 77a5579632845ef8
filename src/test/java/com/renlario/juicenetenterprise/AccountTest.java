/*
 * Robolectric tests that drive the account screens against a local cloud whose JSON state, held in
 * cloud.state, the tests read back to check what a screen sent. Each test gets its cloud in setUp
 * and stops it in tearDown. Screens are opened either directly or from the intent another screen
 * started, and tests that build a screen which starts others first drain the pending started
 * activities, so the next intent read belongs to the action under test. Checks on asynchronous
 * results wait for a condition before asserting.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renlario.drasatra.wifiSetup.ConnectNewMisaRelActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.profile.ProfileActivity;
import com.renlario.juicenetenterprise.sign_in.create_account.CreateAccountActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.sign_in.reset_password.ResetPasswordActivity;
import com.renlario.juicenetenterprise.start.experience_switcher.ExperienceSwitcherActivity;
import com.renlario.juicenetenterprise.user.UserInfoActivity;
import com.renlario.juicenetenterprise.user.user_info_home.UserInfoHomeActivity;
import com.renlario.juicenetenterprise.view.MainMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.chargers.home.MyChargersListener;
import app.core.BaseApplication2;
import app.drawer.BaseDrawerActivity;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 14–20: creating an account, resetting a forgotten password, the profile and the "my account"
 * screens of both kinds of user, signing out, and an expired session.
 */
@RunWith(AppTestRunner.class)
public class AccountTest
{
    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
    }

    /**
     * Stops the cloud started in setUp; JUnit runs this after every test, including one that
     * fails.
     */
    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /**
     * Turns a started intent into a live screen: the class named by its component is loaded and
     * built through create, start and resume. A component that is not an Activity makes asSubclass
     * throw ClassCastException, and an intent without a component fails with a
     * NullPointerException.
     */
    private Activity open(Intent intent) throws ClassNotFoundException
    {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The sign-in screen's link with the given text, clicked; returns the screen it opens. */
    private Activity openFromSignIn(int link) throws Exception
    {
        FragmentActivity signIn = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        // The first fragment's root view is taken as the sign-in form, so the links must be its
        // direct children.
        LinearLayout form = (LinearLayout) signIn.getSupportFragmentManager().getFragments().get(0).getView();
        for (int i = 0; i < form.getChildCount(); i++)
        {
            // link is a string resource id; each child whose text equals that string is clicked,
            // not just the first.
            if (form.getChildAt(i) instanceof TextView && app.getString(link).contentEquals(((TextView) form.getChildAt(i)).getText()))
            {
                form.getChildAt(i).performClick();
            }
        }
        return open(StandIns.nextStarted(app));
    }

    /**
     * Returns the cloud's stored user record for an email, or null when none matches; each entry
     * in users must carry an email field for the scan to work.
     */
    private JsonObject user(String email)
    {
        for (com.google.gson.JsonElement user : cloud.state.getAsJsonArray("users"))
        {
            if (email.equals(user.getAsJsonObject().get("email").getAsString()))
            {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the subtitle text of the given dialog, where the screens put their error message; a
     * null dialog gives null.
     */
    private static String shownError(Dialog dialog)
    {
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(R.id.subtitle)).getText());
    }

    /**
     * True when the intent opens either of the two screens a signed-out user can land on; a null
     * intent gives false.
     */
    private static boolean isStartScreen(Intent next)
    {
        return next != null && Arrays.asList(NativeSignInActivity.class.getName(), ExperienceSwitcherActivity.class.getName())
                .contains(next.getComponent().getClassName());
    }

    // Job 14

    @Test
    public void createdAccountCanSignIn() throws Exception
    {
        // openFromSignIn clicks the sign-in link and opens what it started, so this checks that
        // the link leads to account creation.
        Activity screen = openFromSignIn(R.string.create_account);
        assertEquals(CreateAccountActivity.class, screen.getClass());

        ((EditText) screen.findViewById(R.id.full_name_input)).setText("Ana Newman");
        ((EditText) screen.findViewById(R.id.email_input)).setText("ana@example.com");
        ((EditText) screen.findViewById(R.id.password_input)).setText("Abcdef1!");
        // The checkbox accepts the terms; the action button stays disabled until it is ticked, as
        // the next test shows.
        screen.findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.action_button).performClick();

        // The screen finishing marks a successful sign-up; the cloud must then hold the user with
        // the typed name, and signing in with the new password must succeed.
        waitFor(screen::isFinishing);
        assertEquals("Ana Newman", user("ana@example.com").get("name").getAsString());
        assertNotNull(StandIns.signIn(app, "ana@example.com", "Abcdef1!"));
    }

    @Test
    public void signUpNeedsTheTermsAndAnUnusedEmail() throws Exception
    {
        Activity screen = openFromSignIn(R.string.create_account);
        ((EditText) screen.findViewById(R.id.full_name_input)).setText("Dana Again");
        ((EditText) screen.findViewById(R.id.email_input)).setText("driver@example.com");
        ((EditText) screen.findViewById(R.id.password_input)).setText("Abcdef1!");
        // Every field is filled but the terms are not accepted, so the button must still be
        // disabled.
        assertFalse(screen.findViewById(R.id.action_button).isEnabled());

        screen.findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.action_button).performClick();

        // The email already belongs to a cloud user, so the request comes back with an error
        // dialog whose subtitle states it, and the screen stays open.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("This e-mail is already registered", shownError(ShadowDialog.getLatestDialog()));
        assertFalse(screen.isFinishing());
    }

    // Job 15

    @Test
    public void forgottenPasswordSendsTheResetEmail() throws Exception
    {
        Activity screen = openFromSignIn(R.string.forgot_password);
        assertEquals(ResetPasswordActivity.class, screen.getClass());

        ((EditText) screen.findViewById(R.id.email_input)).setText("driver@example.com");
        screen.findViewById(R.id.reset_password_button).performClick();

        // Success finishes the screen; the cloud then records the request on the user as the
        // $passwordResetRequested property.
        waitFor(screen::isFinishing);
        assertTrue(user("driver@example.com").has("$passwordResetRequested"));
    }

    @Test
    public void resetPasswordChecksTheAddressBeforeAndAfterSending() throws Exception
    {
        Activity screen = openFromSignIn(R.string.forgot_password);
        TextInputLayout field = screen.findViewById(R.id.email_input_layout);
        EditText email = screen.findViewById(R.id.email_input);

        // An empty field is refused with an error on the input layout rather than a dialog.
        screen.findViewById(R.id.reset_password_button).performClick();
        assertEquals(app.getString(R.string.field_must_not_be_empty), String.valueOf(field.getError()));

        // Text without an at sign fails the format check and replaces the error with the
        // invalid-email message.
        email.setText("driver.example.com");
        screen.findViewById(R.id.reset_password_button).performClick();
        assertEquals(app.getString(R.string.error_invalid_email), String.valueOf(field.getError()));

        // A well-formed address the cloud does not know passes the local checks, so the failure
        // arrives later as a dialog and the screen stays open.
        email.setText("nobody@example.com");
        screen.findViewById(R.id.reset_password_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(screen.isFinishing());
    }

    // Jobs 16 and 17

    @Test
    public void profileFromTheDrawerOpensMyAccountWithTheUsersDetails() throws Exception
    {
        // Signs in through the cloud so the drawer's account screens have a user to show.
        assertNotNull(StandIns.signIn(app, "driver@example.com", "Secret123"));
        BaseDrawerActivity drawer = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null);

        // Tapping the drawer's header must start the profile screen, and opening that screen
        // starts the account screen in turn.
        drawer.getBinding().navHeader.rootLayout.performClick();
        Intent profile = StandIns.nextStarted(app);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        open(profile);
        Activity account = open(StandIns.nextStarted(app));

        assertEquals(UserInfoActivity.class, account.getClass());
        // The email arrives asynchronously, so the test waits for it; the name is checked only by
        // its first word, the stored user's first name.
        waitFor(() -> "driver@example.com".contentEquals(((TextView) account.findViewById(R.id.user_email)).getText()));
        assertTrue(String.valueOf(((TextView) account.findViewById(R.id.user_name)).getText()).startsWith("Dana"));
    }

    @Test
    public void profileWhenSignedOutOpensSignIn() throws Exception
    {
        // With no one signed in, creating the profile screen must start sign-in instead.
        Robolectric.buildActivity(ProfileActivity.class).setup();

        assertEquals(NativeSignInActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void myAccountSendsAPasswordResetLink() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        Activity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        account.findViewById(R.id.reset_password).performClick();

        // The confirmation is a toast, so the wait compares the latest toast text with the
        // sent-link message before the cloud's reset flag is checked.
        waitFor(() -> app.getString(R.string.reset_link_sent_message).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user("driver@example.com").has("$passwordResetRequested"));
    }

    // Job 18

    @Test
    public void homeAccountWithoutChargersOffersToAddOneAndSignsOut() throws Exception
    {
        ((BaseApplication2) app).saveAccountToken("home-account-token");
        // The saved account token alone signs the user into the home account; that account owns no
        // chargers, so the empty-state layout must be visible.
        Activity account = Robolectric.buildActivity(UserInfoHomeActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null);

        assertEquals(View.VISIBLE, account.findViewById(R.id.no_box_layout).getVisibility());
        account.findViewById(R.id.add_charger).performClick();
        assertEquals(ConnectNewMisaRelActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());

        // Signing out asks for confirmation in a platform AlertDialog; its positive button must
        // lead to a start screen and clear the logged-in state.
        account.findViewById(R.id.home_sign_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(isStartScreen(StandIns.nextStarted(app)));
        assertFalse(((BaseApplication2) app).isLoggedIn());
    }

    // Job 19

    @Test
    public void signOutFromMyAccountEndsOnTheStartScreenSignedOut() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        Activity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null);

        account.findViewById(R.id.sign_out).performClick();
        // The sign-out dialog here is an AndroidX AlertDialog shown through the main looper, so
        // the looper is idled before the latest dialog is fetched and its positive button clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(isStartScreen(StandIns.nextStarted(app)));
        // This screen's signed-in state lives in the enterprise application's device settings, not
        // in the home account token checked by the other sign-out tests.
        assertFalse(((EnterpriseApplication) app).deviceSettings.isSignedIn());
    }

    // Job 20

    @Test
    public void expiredHomeSessionAsksToSignInAgainAndSignsOut() throws Exception
    {
        // the box API's address is read when the app starts, as after the admin screen's restart
        StandIns.pointBoxStoreAtCloud(app);
        ((BaseApplication2) app).saveAccountToken("home-account-token");
        // Marks the home token's box account as expired in the cloud before the charger list
        // loads, so the refresh below meets an expired session.
        cloud.state.getAsJsonObject("boxAccounts").getAsJsonObject("home-account-token").addProperty("expired", "true");
        FragmentActivity chargers = Robolectric.buildActivity(MyChargersActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null);

        // the user pulls the list down to refresh it
        ((MyChargersListener) chargers.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).onRefresh();

        // The expiry shows as a platform alert; confirming it must land on a start screen and
        // leave the app signed out.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(isStartScreen(StandIns.nextStarted(app)));
        assertFalse(((BaseApplication2) app).isLoggedIn());
    }

    @Test
    public void drawerToggledAgainWhileOpeningReportsOpenOnlyWhenOpen() throws Exception
    {
        StandIns.signIn(app, "driver@example.com", "Secret123");
        BaseDrawerActivity drawer = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        MainMenuLayout menu = drawer.getBinding().mainMenu;
        // A one-element array lets the anonymous listener count opening callbacks from inside its
        // method.
        int[] opened = {0};
        menu.setListener(new MainMenuLayout.MainMenuListener()
        {
            @Override public void onSwipeProgress(float progress) {}
            @Override public void onMenuClosed() {}
            @Override public void onMenuOpened() { opened[0]++; }
        });

        // Home tapped twice before the menu has moved: the second tap restarts the opening
        menu.toggleMenu();
        // The second toggle comes before any animation frame runs, so no open callback has fired
        // and the state still reads CLOSED.
        menu.toggleMenu();
        assertEquals(0, opened[0]);
        assertEquals(MainMenuLayout.MenuState.CLOSED, menu.getState());

        // Idling the main looper for one second lets the restarted opening run to its end, which
        // must report exactly one open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, opened[0]);
        assertEquals(MainMenuLayout.MenuState.OPENED, menu.getState());
    }
}
