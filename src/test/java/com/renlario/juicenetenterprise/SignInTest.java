package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.signin.SignInFragment;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        cloud = StandIns.pointAppAtCloud(app);
        StandIns.device(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    private Intent signIn(String email, String password) throws InterruptedException
    {
        FragmentActivity screen = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof SignInFragment);
        LinearLayout form = (LinearLayout) fragment.getView();
        ((EditText) form.getChildAt(0)).setText(email);
        ((EditText) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        for (int step = 0; step < 100; step++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null)
            {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void signInWithPasswordOpensTheUsersFirstScreen() throws Exception
    {
        Intent next = signIn("driver@example.com", "Secret123");

        String screen = next.getComponent().getClassName();
        assertTrue(screen, screen.equals(MyChargersActivity.class.getName()) || screen.equals(TutorialsActivity.class.getName()));
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception
    {
        assertNull(signIn("driver@example.com", "wrong"));
    }
}
