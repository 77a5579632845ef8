/*
 * Drives the app's sign-in screens under Robolectric against a local cloud server that setUp
 * starts through StandIns.deviceAtCloud and tearDown stops. Each test builds an activity, fills or
 * taps its views, and reads the screen the app starts next from the shadow application, mostly
 * through StandIns.nextStarted, which idles the main looper while the cloud answers on its own
 * threads. The two QR-link tests share signInFromQrLink. The Google, Facebook, Apple and WeChat
 * tests each set a preference flag before building NativeSignInActivity, so that its button list
 * shows that provider's button. The Apple and WeChat tests then check the users array the cloud
 * keeps.
 */
package com.renlario.juicenetenterprise;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.renlario.juicenetenterprise.deeplink.ChargingQRLinkActivity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.device.details.DeviceUnavailableActivity;
import com.renlario.juicenetenterprise.my_chargers.MyChargersActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in.NativeSignInActivity;
import com.renlario.juicenetenterprise.sign_in.native_sign_in_deep_link.SignInDeepLinkActivity;
import com.renlario.juicenetenterprise.sign_in.sign_in_with_apple.SignInWithAppleActivity;
import com.renlario.juicenetenterprise.sign_in.sign_in_with_we_chat.WXEntryActivity;
import com.renlario.juicenetenterprise.sign_in.web_sign_in.WebSignInActivity;
import com.renlario.juicenetenterprise.tutorials.TutorialsActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import app.cache.store.WeixinApiHolder;
import app.injection.DaggerAppComponent;
import app.juice.weixin.WeixinAuthApi;
import app.signin.web.SignInWebFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 to 13: a charger's QR link opened while signed out asks the user to sign in, then
 * goes on to that charger; the Google button opens Google's sign-in, the Facebook button Facebook's
 * login, whose answer comes back to the sign-in screen; the Apple button signs in
 * with what Apple's own redirect hands back; the WeChat button signs in with the code WeChat hands
 * back to the app's entry screen; web sign-in takes the token from the identity
 * server's redirect; both open the user's screens.
 */
@RunWith(AppTestRunner.class)
public class SignInLinksTest
{
    /**
     * The Robolectric application; every screen, preference and started intent goes through it.
     */
    private Application app;
    /**
     * Started by setUp for each test and stopped by tearDown; its state holds the accounts that
     * the Apple and WeChat tests check.
     */
    private CloudStandIn cloud;
    /**
     * The cloud's base URL, used to build QR links, identity server URLs and the WeChat Retrofit
     * client.
     */
    private String url;

    /**
     * Runs before each test, so each test gets a newly started cloud and a device with granted
     * permissions.
     */
    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        cloud = StandIns.deviceAtCloud(app);
        // Read only after deviceAtCloud, because pointAppAtCloud is what writes BASE_URL_KEY;
        // reading it earlier would give null.
        url = app.getSharedPreferences("misarel_app_preferences", 0).getString("BASE_URL_KEY", null);
    }

    /**
     * Stops the cloud so that each test's server ends with that test.
     */
    @After
    public void tearDown() throws Exception
    {
        cloud.stop();
    }

    /** Opens the charger's QR link signed out, then signs in where the link leads; returns the next screen. */
    private Intent signInFromQrLink(String unitId) throws Exception
    {
        // The link is the base URL plus "c/" and the unit id, e.g. ".../c/unit-101"; setClass
        // sends it straight to ChargingQRLinkActivity instead of resolving it through intent
        // filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url + "c/" + unitId)).setClass(app, ChargingQRLinkActivity.class);
        Robolectric.buildActivity(ChargingQRLinkActivity.class, link).setup();
        // No one is signed in, so the QR screen is expected to hand off to the deep-link sign-in
        // screen.
        Intent signIn = StandIns.nextStarted(app);
        assertEquals(SignInDeepLinkActivity.class.getName(), signIn.getComponent().getClassName());
        // The unit id has to travel on to the sign-in screen in DEVICE_ID_KEY so that sign-in can
        // continue to the charger.
        assertEquals(unitId, signIn.getStringExtra("DEVICE_ID_KEY"));

        FragmentActivity screen = Robolectric.buildActivity(SignInDeepLinkActivity.class, signIn).setup().get();
        // The form's children are read by position: 0 is email, 1 is password and 2 is the sign-in
        // button, the same layout StandIns.signIn relies on.
        LinearLayout form = (LinearLayout) screen.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) form.getChildAt(0)).setText("driver@example.com");
        ((EditText) form.getChildAt(1)).setText("Secret123");
        form.getChildAt(2).performClick();
        // Returns null if nothing starts within the ten looper seconds; callers then fail on
        // getComponent.
        return StandIns.nextStarted(app);
    }

    @Test
    public void qrLinkSignInGoesOnToTheCharger() throws Exception
    {
        Intent next = signInFromQrLink("unit-101");

        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // DEVICE_MODEL has to be present, showing that the charger's data was loaded before the
        // details screen opened.
        assertNotNull(next.getExtras().get("DEVICE_MODEL"));
    }

    @Test
    public void qrLinkToAnUnknownChargerShowsItUnavailable() throws Exception
    {
        // Uses the same flow as the test above, with a different unit id, and expects the
        // unavailable screen instead of the details screen.
        assertEquals(DeviceUnavailableActivity.class.getName(), signInFromQrLink("unit-999").getComponent().getClassName());
    }

    // Job 13

    @Test
    public void webSignInTakesTheTokenFromTheRedirectAndOpensTheUsersScreens() throws Exception
    {
        FragmentActivity screen = Robolectric.buildActivity(WebSignInActivity.class).setup().get();
        // The cast to SignInWebFragment is needed to reach its webView field.
        WebView page = ((SignInWebFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).webView;
        // the app writes the host's port escaped (its servers have none); the page is the stand-in's
        String authorize = url + "identity/connect/authorize?" + Uri.parse(shadowOf(page).getLastLoadedUrl()).getEncodedQuery();

        // the user signs in on the identity server's page, which sends the browser back to the app's redirect
        String back = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder().url(authorize)
                .post(new FormBody.Builder().add("username", "driver@example.com").add("password", "Secret123").build()).build())
                .execute().header("Location");
        // Passing the Location header to onPageStarted acts as the WebView starting to load the
        // redirect, which is where the client looks for the token.
        shadowOf(page).getWebViewClient().onPageStarted(page, back, null);

        String next = StandIns.nextStarted(app).getComponent().getClassName();
        // Either screen is accepted, since which first screen the user sees does not depend on
        // this test's input.
        assertTrue(next, next.equals(MyChargersActivity.class.getName()) || next.equals(TutorialsActivity.class.getName()));
    }

    @Test
    public void webSignInRedirectWithoutATokenShowsTheError() throws Exception
    {
        FragmentActivity screen = Robolectric.buildActivity(WebSignInActivity.class).setup().get();
        WebView page = ((SignInWebFragment) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).webView;

        // The redirect_uri comes from the URL the page actually loaded, so it matches what the web
        // client watches for.
        String redirect = Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("redirect_uri");
        // The fragment carries an error and no token, which should make the client show a dialog
        // instead of starting a screen.
        shadowOf(page).getWebViewClient().onPageStarted(page, redirect + "#error=access_denied", null);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Jobs 9, 10 and 11

    @Test
    public void googleButtonOpensGooglesSignIn() throws Exception
    {
        // the directory profile that the splash loaded allows Google sign-in
        app.getSharedPreferences("misarel_app_preferences", 0).edit().putBoolean("GOOGLE_SIGN_IN_KEY", true).commit();
        FragmentActivity signIn = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        // Child 6 of the sign-in form is the RecyclerView that holds the provider buttons.
        RecyclerView buttons = (RecyclerView) ((LinearLayout) signIn.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(6);
        // A RecyclerView creates no rows until it is measured and laid out; without these two
        // calls, getChildAt(0) below would return null.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1000, 1000);
        buttons.getChildAt(0).findViewById(R.id.google_sign_in_button).performClick();

        // The button starts Google's screen for a result, so it is read from the activity rather
        // than the application; endsWith is used because the class belongs to Google's library.
        String screen = shadowOf(signIn).getNextStartedActivityForResult().intent.getComponent().getClassName();
        assertTrue(screen, screen.endsWith("SignInHubActivity"));
    }

    @Test
    public void facebookButtonOpensFacebooksLoginAndTakesItsAnswerBack() throws Exception
    {
        // the directory profile that the splash loaded allows Facebook sign-in
        app.getSharedPreferences("misarel_app_preferences", 0).edit().putBoolean("FACEBOOK_SIGN_IN_KEY", true).commit();
        FragmentActivity signIn = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        RecyclerView buttons = (RecyclerView) ((LinearLayout) signIn.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(6);
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1000, 1000);
        buttons.getChildAt(0).findViewById(R.id.facebook_sign_in_button).performClick();

        // Read from the sign-in activity's for-result queue, the same way as the Google test.
        Intent login = shadowOf(signIn).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // an answer that carries no login result reaches the login's callback, which shows the error
        shadowOf(signIn).receiveResult(login, Activity.RESULT_OK, null);
        // Idling runs the posted callback, which adds the error dialog to the fragment's child
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(signIn.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("ACTION_DIALOG"));
    }

    /**
     * Builds a minimal main-frame GET redirect for shouldInterceptRequest; only getUrl carries
     * data.
     */
    private static WebResourceRequest request(String url)
    {
        return new WebResourceRequest()
        {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void appleButtonSignsInWithTheAccountThatApplesOwnRedirectHandsBack() throws Exception
    {
        // the directory profile that the splash loaded allows Apple sign-in
        app.getSharedPreferences("misarel_app_preferences", 0).edit().putBoolean("APPLE_SIGN_IN_KEY", true).commit();
        FragmentActivity signIn = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        RecyclerView buttons = (RecyclerView) ((LinearLayout) signIn.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(6);
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1000, 1000);
        buttons.getChildAt(0).findViewById(R.id.apple_sign_in_button).performClick();

        // Keeps the Apple request, then drains every other started intent so that nextStarted
        // later sees only what the sign-in result causes.
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        while (shadowOf(app).getNextStartedActivity() != null);
        // The Apple screen is built with that same intent, as the system would start it.
        FragmentActivity screen = Robolectric.buildActivity(SignInWithAppleActivity.class, request).setup().get();
        WebView page = (WebView) screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
        Uri authorize = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // A three-part dot-separated token whose middle part is the unpadded URL-safe Base64 of a
        // JSON object that carries the email.
        String idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"email\":  \"apple.user@example.com\"}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        // Ends with "state=" so that each call below can append a different state value.
        String redirect = authorize.getQueryParameter("redirect_uri") + "#code=c1&id_token=" + idToken + "&state=";
        WebViewClient client = shadowOf(page).getWebViewClient();

        // A state that differs from the one in the authorize URL must be ignored, so the screen
        // keeps running.
        client.shouldInterceptRequest(page, request(redirect + "someone-elses-state"));
        assertFalse(screen.isFinishing());
        // With the matching state, the screen finishes with RESULT_OK and a result intent.
        client.shouldInterceptRequest(page, request(redirect + authorize.getQueryParameter("state")));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not pass results between activities built separately, so the Apple
        // result is handed to the sign-in screen by hand.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        String next = StandIns.nextStarted(app).getComponent().getClassName();
        assertTrue(next, next.equals(MyChargersActivity.class.getName()) || next.equals(TutorialsActivity.class.getName()));
        // Index 1 is the account added by this sign-in; before it the array holds one user, as the
        // WeChat test checks with size 1.
        assertEquals("apple.user@example.com", cloud.state.getAsJsonArray("users").get(1).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void weChatButtonSignsInWithTheCodeThatWeChatHandsBack() throws Exception
    {
        // the directory profile that the splash loaded allows WeChat sign-in; the WeChat token
        // client has a fixed server and no setting, so its public api is pointed at the stand-in
        app.getSharedPreferences("misarel_app_preferences", 0).edit().putBoolean("WE_CHAT_SIGN_IN_KEY", true).commit();
        // Reaches the holder through the generated component's provider field, then swaps its api
        // for a Retrofit client at the cloud URL.
        WeixinApiHolder weixin = (WeixinApiHolder) ((DaggerAppComponent) ((EnterpriseApplication) app).appComponent).weixinApiHolderProvider.get();
        weixin.getWeixinService().setApi(new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(WeixinAuthApi.class));
        FragmentActivity signIn = Robolectric.buildActivity(NativeSignInActivity.class).setup().get();
        RecyclerView buttons = (RecyclerView) ((LinearLayout) signIn.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(6);
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1000, 1000);
        buttons.getChildAt(0).findViewById(R.id.we_chat_sign_in_button).performClick();
        // The last entry in SENT is the request the button just sent; its scope has to ask for
        // user info.
        SendAuth.Req asked = (SendAuth.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        assertEquals("snsapi_userinfo", asked.scope);
        while (shadowOf(app).getNextStartedActivity() != null);

        // a cancelled sign-in only closes WeChat's entry screen
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = -2;
        // The entry screen closes at once for this answer.
        assertTrue(weChatHandsBack(answer).isFinishing());
        // Gives the cloud half a second, so that a sign-in started by mistake would show up as a
        // second user.
        StandIns.runFor(500);
        assertEquals(1, cloud.state.getAsJsonArray("users").size());

        answer.errCode = 0;
        // The code is what the app should exchange for a token; the expected external id below
        // contains "c0de", which ties the new account to this code.
        answer.code = "c0de";
        weChatHandsBack(answer);
        String next = StandIns.nextStarted(app).getComponent().getClassName();
        assertTrue(next, next.equals(MyChargersActivity.class.getName()) || next.equals(TutorialsActivity.class.getName()));
        // the account of the WeChat identity that the token exchange gave
        assertEquals("wechat:wx-at-c0de", cloud.state.getAsJsonArray("users").get(1).getAsJsonObject().get("$external").getAsString());
    }

    /** WeChat opens the app's entry screen with its answer to the sign-in request. */
    private Activity weChatHandsBack(SendAuth.Resp answer)
    {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, in the form the entry screen
        // reads on start.
        answer.toBundle(extras);
        // Builds WXEntryActivity with those extras as WeChat would start it, and returns it so
        // that callers can check whether it is finishing.
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup().get();
    }
}
