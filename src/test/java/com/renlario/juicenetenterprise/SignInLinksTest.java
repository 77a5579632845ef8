package com.renlario.juicenetenterprise;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 8: a charger's QR link opened while signed out asks the user to sign in, then goes on to
 * that charger.
 */
@RunWith(AppTestRunner.class)
public class SignInLinksTest
{
    private Application app;
    private CloudStandIn cloud;
    private String url;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.pointAppAtCloud(app);
        url = app.getSharedPreferences("misarel_app_preferences", 0).getString("BASE_URL_KEY", null);
        StandIns.device(app);
    }

    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /** Opens the charger's QR link signed out, then signs in where the link leads; returns the next screen. */
    private Intent signInFromQrLink(String unitId) throws Exception
    {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url + "c/" + unitId)).setClass(app, ChargingQRLinkActivity.class);
        Robolectric.buildActivity(ChargingQRLinkActivity.class, link).setup();
        Intent signIn = StandIns.nextStarted(app);
        assertEquals(SignInDeepLinkActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(unitId, signIn.getStringExtra("DEVICE_ID_KEY"));

        FragmentActivity screen = Robolectric.buildActivity(SignInDeepLinkActivity.class, signIn).setup().get();
        LinearLayout form = (LinearLayout) screen.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) form.getChildAt(0)).setText("driver@example.com");
        ((EditText) form.getChildAt(1)).setText("Secret123");
        form.getChildAt(2).performClick();
        return StandIns.nextStarted(app);
    }

    @Test
    public void qrLinkSignInGoesOnToTheCharger() throws Exception
    {
        Intent next = signInFromQrLink("unit-101");

        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getExtras().get("DEVICE_MODEL"));
    }

    @Test
    public void qrLinkToAnUnknownChargerShowsItUnavailable() throws Exception
    {
        assertEquals(DeviceUnavailableActivity.class.getName(), signInFromQrLink("unit-999").getComponent().getClassName());
    }
}
