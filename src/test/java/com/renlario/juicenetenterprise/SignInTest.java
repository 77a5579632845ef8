package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;


import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 7: signing in with email and password posts the password grant to the cloud and lands on the
 * user's first screen; a wrong password leaves the user on the sign-in screen.
 */
@RunWith(AppTestRunner.class)
public class SignInTest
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

    @Test
    public void signInWithPasswordOpensTheUsersFirstScreen() throws Exception
    {
        Intent next = StandIns.signIn(app, "driver@example.com", "Secret123");

        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.equals(MyChargersActivity.class.getName()) || screen.equals(TutorialsActivity.class.getName()));
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception
    {
        assertNull(StandIns.signIn(app, "driver@example.com", "wrong"));
    }
}
