package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.rewards.signup.ServerLinkDialog;
import standin.cloud.CloudStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the app runs on, and the servers it talks to: starts the cloud stand-in (stubs/standin/cloud) on this machine and points the app at it through
 * its own settings: the server URLs it keeps in its preferences, and the admin screen's
 * server-link setting, which applies them.
 */
final class StandIns
{
    private StandIns()
    {
    }

    /**
     * The device: its user has allowed what the app asks for (location, camera…), and it has an
     * Android id, which Android also answers when it is read from the System table.
     */
    static void device(Application app) throws Exception
    {
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    static CloudStandIn pointAppAtCloud(Application app) throws Exception
    {
        CloudStandIn cloud = new CloudStandIn();
        String url = cloud.start();
        app.getSharedPreferences("misarel_app_preferences", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL_KEY", url)
                .putString("BASE_URL_2_0_KEY", url)
                .putString("IDENTITY_URL_KEY", url)
                .putString("B2B_DASHBOARD_URL_KEY", url)
                .putString("DIRECTORY_URL_KEY", url)
                .putString("TESLA_AUTH_URL_KEY", url)
                .putString("NEWS_URL_KEY", url + "news?")
                .commit();
        app.getSharedPreferences("environment_preference", Context.MODE_PRIVATE).edit()
                .putString("KEY_CONTROL_API_URL", url)
                .putString("KEY_B2C_DASHBOARD_URL", url)
                .commit();
        ServerLinkDialog.saveServerLinks(url, url, null);
        return cloud;
    }

    /** Runs the main loop until the app starts an activity, for at most ten seconds. */
    static Intent nextStarted(Application app) throws InterruptedException
    {
        for (int step = 0; step < 100; step++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the cloud answers on other threads, in real time
            Thread.sleep(20);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null)
            {
                return intent;
            }
        }
        return null;
    }

    /** Signs in on the app's sign-in screen; returns the screen the app opens next, or null. */
    static Intent signIn(Application app, String email, String password) throws InterruptedException
    {
        FragmentActivity screen = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        LinearLayout form = (LinearLayout) screen.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) form.getChildAt(0)).setText(email);
        ((EditText) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        return nextStarted(app);
    }
}
