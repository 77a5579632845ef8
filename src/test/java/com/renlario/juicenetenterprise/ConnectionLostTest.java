/*
 * Switches the shadowed ConnectivityManager's active network to disconnected and then back to
 * connected, sending a CONNECTIVITY_ACTION broadcast after each change and running the main
 * looper, and checks the About Us screen's banner goes from GONE to VISIBLE and back to GONE.
 */
package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.renlario.juicenetenterprise.menu.about_us.AboutUsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 92: when the network goes, the application's receiver tells the open screen, which shows its
 * connection-lost banner, and hides it again when the network comes back.
 */
@RunWith(AppTestRunner.class)
public class ConnectionLostTest
{
    @Test
    public void lostNetworkShowsTheBannerUntilItReturns()
    {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its binding and banner
        // exist before any broadcast.
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View banner = screen.binding.connectionLost.root;
        assertEquals(View.GONE, banner.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only changes what the shadow reports; nothing reacts until the broadcast below is
        // sent.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it must be idled before the banner is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, banner.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idleFor also moves the clock on by a second, so work posted with a delay of up to a
        // second runs before the final check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, banner.getVisibility());
    }
}
