package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobile.app.addcard.AddCardFragment;
import com.renlario.drasatra.StartActivity;
import com.renlario.drasatra.grid_tab.LineGrid;
import com.renlario.drasatra.login.SignInActivity;
import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.core.BaseApplication2;
import app.rewards.signup.ServerLinkDialog;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertTrue;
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

    /** The device, with the app pointed at the cloud stand-in, which is returned started. */
    static CloudStandIn deviceAtCloud(Application app) throws Exception
    {
        CloudStandIn cloud = pointAppAtCloud(app);
        device(app);
        return cloud;
    }

    /** The box store takes the server link, as restartApp applies it. */
    static void pointBoxStoreAtCloud(Application app)
    {
        ((BaseApplication2) app).setApiUrl(BaseApplication2.getSettings().getApiUrl());
    }

    /** Runs the main loop for the given time, while the cloud answers on its own threads. */
    static void runFor(long millis) throws InterruptedException
    {
        for (long done = 0; done < millis; done += 100)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main loop until the condition holds, for at most ten seconds of its clock (and twenty of real time); fails if it doesn't. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        waitFor(condition, () -> "");
    }

    /** As waitFor, failing with the state described. */
    static void waitFor(BooleanSupplier condition, Supplier<String> state) throws InterruptedException
    {
        for (int step = 0; step < 100 && !condition.getAsBoolean(); step++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // a loaded machine answers late: wait in real time, the clock standing
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !condition.getAsBoolean(); )
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(state.get(), condition.getAsBoolean());
    }

    /** Runs the main loop until the condition holds, for at most thirty seconds (the charger and the cloud answer in real time). */
    static void await(BooleanSupplier condition) throws InterruptedException
    {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !condition.getAsBoolean(); )
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the drawer entry with the given title on a drawer screen; returns the screen it opens. */
    static Intent openFromDrawer(Application app, int title) throws InterruptedException
    {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LinearLayout actions = screen.binding.actionList;
        for (int i = 0; i < actions.getChildCount(); i++)
        {
            View item = actions.getChildAt(i);
            if (((TextView) item.findViewById(R.id.menu_title)).getText().toString().equals(app.getString(title)))
            {
                item.performClick();
                return nextStarted(app);
            }
        }
        throw new AssertionError("no drawer entry " + app.getString(title));
    }

    /** The fragment a screen shows in its content frame. */
    static Fragment content(FragmentActivity screen)
    {
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The texts under a view, in order. */
    static List<String> texts(View view)
    {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView)
        {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view of that type under a view, or null. */
    static <T> T find(View view, Class<T> type)
    {
        if (type.isInstance(view))
        {
            return type.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The box app's start screen (opened with the given intent) opens the dashboard sign-in, whose
     * page hands the account's link token back; returns the screen opened once the account is
     * linked, or null when the page gave no token.
     */
    static Intent linkHomeAccount(Application app, Intent start, String pageToken) throws Exception
    {
        Activity startScreen = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        SignInActivity web = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        web.fragment.new JsBridge().showHTML(pageToken);
        if (!web.isFinishing())
        {
            return null;
        }
        shadowOf(startScreen).receiveResult(signIn, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        return nextStarted(app);
    }

    /** The values a box chart draws, in order. */
    static List<Float> plotted(LineGrid grid)
    {
        ILineDataSet line = grid.getLineChart().getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < line.getEntryCount(); i++)
        {
            values.add(line.getEntryForIndex(i).getVal());
        }
        return values;
    }

    /** A copy of the box that the cloud keeps under that id, or null. */
    static JsonObject box(CloudStandIn cloud, String boxId)
    {
        synchronized (cloud)
        {
            for (JsonElement box : cloud.state.getAsJsonArray("boxes"))
            {
                if (box.getAsJsonObject().get("ID").getAsString().equals(boxId))
                {
                    return box.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** Types a card with that number into the add-card form and sends it. */
    static void sendCard(FragmentActivity form, String number)
    {
        AddCardFragment fragment = (AddCardFragment) content(form);
        ((EditText) fragment.cardWidget.getChildAt(0)).setText(number);
        ((EditText) fragment.cardWidget.getChildAt(1)).setText("12/34");
        ((EditText) fragment.cardWidget.getChildAt(2)).setText("123");
        shadowOf(form).clickMenuItem(R.id.add_card);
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
