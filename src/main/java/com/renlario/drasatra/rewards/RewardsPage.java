/*
 * Shows the rewards program in a WebView and turns clicks on certain page elements into calls on
 * the host's ConfirmCallbacks. initWebView must run before setDrasaTra, because setDrasaTra calls
 * loadRewardsPage, which uses webView. After each page finishes, RewardsWebClient injects onclick
 * handlers that send three element ids to marker addresses. onPageStarted catches those addresses
 * and calls onCancel for the zip code link or onConfirm for enrollment, or just stops loading.
 * drasaTra, webView and callback are shared by the page, the bridge and the client.
 */
package com.renlario.drasatra.rewards;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.core.BaseApplication2;
import app.core.Section;
import app.core.StatusPanel;
import app.core.ViewManager;
import app.box.cache.ChargerStatus;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import device.notification.AppHelper;
import app.rewards.signup.ConfirmCallbacks;

import com.renlario.juicenetenterprise.R;

public class RewardsPage extends RelativeLayout implements StatusPanel {
    // Member controls
    public Connection drasaTra;
    public WebView webView;
    public ConfirmCallbacks callback;

    public RewardsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both values go into single quotes unchanged, so for "setzipcode" the page runs
     * document.getElementById('setzipcode').onclick = a function that sets window.location.href to
     * the message address.
     */
    public static String buildClickScript(RewardsPage rewardsPage, String elementId, String message){
        return String.format("document.getElementById('%s').onclick = function() { window.location.href = '%s'; }", elementId, message);
    }

    /**
     * The URL comes from the box's buildUrl, with the account token and the rewards link plus
     * "RewardProgram/". clearCache(true) also removes cached files on disk.
     */
    public void loadRewardsPage() {
        // Clear cache so we do not show cached data between links
        webView.clearCache(true);
        // Needs drasaTra set, which setDrasaTra ensures before calling here.
        webView.loadUrl(drasaTra.buildUrl(((BaseApplication2) BaseApplication2.instance).getAccountToken(),
                AppHelper.getRewardsLink() + "RewardProgram/"));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setManager(ViewManager viewManager) { }

    @Override
    public void setDrasaTra(Connection drasaTra) {
        // A null box leaves the current box and page as they are, and nothing is loaded.
        if (drasaTra == null) {
            return;
        }
        this.drasaTra = drasaTra;
        loadRewardsPage();
    }

    @Override
    public void setVisibility(float alpha) { }

    @Override
    public boolean hasFacility(Section facility) {
        return facility == Section.REWARDS;
    }

    @Override
    public Section getFacility() {
        return Section.REWARDS;
    }

    @Override
    public void setDrasaTraState(ChargerStatus status) { }

    @Override
    public void setDrasaTraInfo(DeviceInfo info) { }

    // Handle the web request / response
    @JavascriptInterface
    public void initWebView() {
        // Create the WebView control
        webView = findViewById(R.id.rewards_web);

        // Caching is turned off here and the cache is cleared before each load, so every visit
        // fetches the page again.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Page scripts reach the bridge as the global object signUp, for example
        // signUp.performClick().
        webView.addJavascriptInterface(new SignUpBridge(), "signUp");
        webView.setWebViewClient(new RewardsWebClient());
    }

    /**
     * Nothing happens until a box is set. Any exception from onConfirm is printed and does not
     * reach the page.
     */
    public class SignUpBridge {
        @JavascriptInterface
        public void performClick() {
            if (drasaTra != null) {
                try {
                    callback.onConfirm();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    public class RewardsWebClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            super.onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (url == null){
                return;
            }
            // An address with no path has no last segment. The empty string makes the contains
            // checks below false.
            String lastSegment = Uri.parse(url).getLastPathSegment();
            if (lastSegment == null) {
                lastSegment = "";
            }

            // The rewards page onclick actions should capture one of these links and pick up
            // the change of sequence (rewards enroll/user does not have a zip)
            if (url.equals("https://portal.example/juicepoints/request_zip") ||
                    (lastSegment.contains("request_zip"))) {
                // Stopping the load keeps the marker address from being fetched. The host then
                // opens the zip code screen.
                callback.onCancel();
                view.stopLoading();
            } else if (url.equals("https://portal.example/rewards/enroll") ||
                    url.equals("https://portal.example/juicepoints/enroll") ||
                    (lastSegment.contains("enroll"))) {
                // Enrollment calls onConfirm only when a box is set. The page is always reloaded,
                // so the WebView goes back to the program page and does not stay on the marker
                // address.
                if (drasaTra != null) {
                    try {
                        callback.onConfirm();
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                view.stopLoading();
                loadRewardsPage();
            }else if (url.equals("https://portal.example/juicepoints/showsessiondetails") ||
                    (lastSegment.contains("showsessiondetails"))) {
                // The session details marker only stops loading, and the page stays visible.
                view.stopLoading();
            } else {
                // Hide the web view until the page has finished loading
                webView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The script is injected after every load. If a page lacks one of the element ids,
            // only that call's script fails, because each id is sent in its own evaluateJavascript
            // call.
            super.onPageFinished(view, url);

            // Insert JS script into the events
            webView.evaluateJavascript(buildClickScript(RewardsPage.this, "setzipcode", "https://portal.example/juicepoints/request_zip"), null);
            webView.evaluateJavascript(buildClickScript(RewardsPage.this, "signup4rewards", "https://portal.example/rewards/enroll"), null);
            webView.evaluateJavascript(buildClickScript(RewardsPage.this, "showsessiondetails", "https://portal.example/juicepoints/showsessiondetails"), null);

            // Give the canvas space for the content to load and the Javascript to execute
            webView.setVisibility(View.VISIBLE);
        }
    }
}
