package com.renlario.juicenetenterprise;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.start.experience_switcher.ExperienceSwitcherActivity;
import com.renlario.juicenetenterprise.start.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.legal.location.LocationTermsDialog;
import app.ui.binding.ChartBinding;
import app.ui.clicks.ActionDialogFragment;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1, 2, 4, 5 and 6: the splash resolves the country from the location fix, loads the directory
 * profile from the cloud and routes on; the experience switcher opens either app; the home-box app
 * asks a new user to sign in; without the location permission the splash asks for it, and once it
 * has asked, explains why in the location terms dialog.
 */
@RunWith(AppTestRunner.class)
public class StartRoutingTest
{
    private Application app;
    /**
     * Set in setUp for each test; it must be stopped in tearDown so the next test's setUp can
     * start its own.
     */
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.pointAppAtCloud(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /**
     * Called after the splash is set up, so a screen already waiting for a location fix receives
     * this one.
     */
    private void reportLocation()
    {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void newUserIsRoutedFromSplashToExperienceChoice() throws Exception
    {
        StandIns.device(app);
        // Setup alone does not route on: the route is read only after reportLocation has given the
        // splash its fix.
        Robolectric.buildActivity(SplashActivity.class).setup();
        reportLocation();

        Intent next = StandIns.nextStarted(app);
        assertNotNull(next);
        assertEquals(ExperienceSwitcherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSignInIsRefreshedAndRoutedToTheUsersScreens() throws Exception
    {
        StandIns.device(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        reportLocation();
        // The first splash must finish routing before the sign-in, so that the second splash is
        // the only one to see the stored session.
        assertNotNull(StandIns.nextStarted(app));
        assertNotNull(StandIns.signIn(app, "driver@example.com", "Secret123"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        reportLocation();

        // Either screen is accepted; the assertion message prints the screen that was actually
        // reached when it is neither.
        String screen = StandIns.nextStarted(app).getComponent().getClassName();
        assertTrue(screen, screen.equals(com.renlario.juicenetenterprise.my_chargers.MyChargersActivity.class.getName())
                || screen.equals(com.renlario.juicenetenterprise.tutorials.TutorialsActivity.class.getName()));
    }

    @Test
    public void experienceChoiceOpensEnterpriseSignInOrHomeApp() throws Exception
    {
        StandIns.device(app);
        Activity switcher = Robolectric.buildActivity(ExperienceSwitcherActivity.class).setup().get();
        // The activity's first fragment is the switcher fragment, and its binding gives access to
        // both widgets.
        ChartBinding binding = ((app.session.screen.ExperienceSwitcherFragment) ((androidx.fragment.app.FragmentActivity) switcher)
                .getSupportFragmentManager().getFragments().get(0)).binding;

        binding.chartView.homeWidget.getRoot().performClick();
        // Each click is checked at once against the queue of started activities, so each assertion
        // sees only the intent of its own click.
        assertEquals(NativeSignInActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());

        binding.chartView.enterpriseWidget.getRoot().performClick();
        assertEquals(StartActivity.class.getName(), StandIns.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void homeAppStartAsksANewUserToSignInToTheBoxAccount() throws Exception
    {
        StandIns.device(app);
        Robolectric.buildActivity(StartActivity.class).setup();

        // Read without waiting: the sign-in screen must already be started during setup.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.renlario.drasatra.login.SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashAsksForLocationPermissionWhenNotAllowed() throws Exception
    {
        // Without StandIns.device the permission is not granted, so the request shows up as a
        // started intent.
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = StandIns.nextStarted(app);
        assertNotNull(next);
        // This is the extra under which the platform's permission request intent lists the asked
        // permissions.
        String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void splashExplainsLocationOnceThePermissionWasAskedBefore() throws Exception
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first splash records that it asked; only the second splash, built below, shows the
        // explanation.
        assertNotNull(StandIns.nextStarted(app));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the pending fragment transaction, so the dialog is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ActionDialogFragment dialog = (ActionDialogFragment) splash.mFragment.getChildFragmentManager()
                .findFragmentByTag("ENABLE_LOCATION_SERVICES_DIALOG_TAG");
        assertTrue(dialog instanceof LocationTermsDialog);
        assertEquals(app.getString(R.string.request_enable_location_services), dialog.title);
    }
}
