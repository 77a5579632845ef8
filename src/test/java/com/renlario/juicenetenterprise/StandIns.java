package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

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
}
