/*
 * Checks that the chargers screen picks up a session started outside the app without any user
 * action. The test signs in, lets the screen settle and confirms the session view is hidden. It
 * then starts a session by posting straight to the cloud's v2 API, using the base URL and auth
 * token that sign-in left in shared preferences. Finally it advances time past one polling period
 * and expects the session view to be shown. setUp clears the poller's static listeners and timer
 * because they outlive a single test in the same JVM.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.settings2.DeviceInfoPoller;
import standin.cloud.CloudStandIn;

import static com.renlario.juicenetenterprise.StandIns.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 93: an open screen with the drawer polls the cloud for the user's running sessions every 20 s,
 * so a session started elsewhere shows in the drawer's header at the next poll.
 */
@RunWith(AppTestRunner.class)
public class FreshDataTest
{
    private Application app;
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        // a new process: screens and timers of earlier tests in this JVM are gone
        DeviceInfoPoller.pendingListeners.clear();
        DeviceInfoPoller.activeTimer = null;
        cloud = StandIns.deviceAtCloud(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    @Test
    public void sessionStartedElsewhereShowsInTheDrawerAtTheNextPoll() throws Exception
    {
        assertNotNull(StandIns.signIn(app, "driver@example.com", "Secret123"));
        Activity screen = Robolectric.buildActivity(MyChargersActivity.class).setup().get();
        // Two seconds let the screen's first load finish, so the hidden state checked below is the
        // loaded state and not the blank one before any answer.
        runFor(2000);
        View session = screen.findViewById(R.id.charging_session_view);
        assertEquals(View.GONE, session.getVisibility());

        SharedPreferences prefs = app.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE);
        String api = prefs.getString("BASE_URL_2_0_KEY", null);
        HttpURLConnection start = (HttpURLConnection) new URL(api + "api/v2/sessions/commands/start").openConnection();
        start.setRequestMethod("POST");
        start.setDoOutput(true);
        start.setRequestProperty("Authorization", prefs.getString("AUTH_TOKEN_KEY", null));
        start.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = start.getOutputStream())
        {
            body.write("{\"station\":\"st-100\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, start.getResponseCode());

        // 22 s is one 20 s polling period plus 2 s of margin; with the 2 s above, the clock then
        // stands 24 s after the screen opened.
        runFor(22000);
        assertEquals(View.VISIBLE, session.getVisibility());
    }
}
