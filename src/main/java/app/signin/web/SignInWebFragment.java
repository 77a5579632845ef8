/*
 * Fragment that hosts the web sign-in page in a WebView and passes page events to its presenter.
 * On each resume it attaches itself to the presenter and asks it to load the page, which comes
 * back through loadWebView. Page start and finish callbacks of its WebViewClient go to
 * handleUrlChanged and onPageLoaded. The WebView is hidden while a dialog shows and shown again
 * when loading ends, and the presenter is detached only in onDestroy.
 */
package app.signin.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.settings2.DeviceSettings;
import app.ui.binding.WebViewBinding;
import app.ui.base.BaseFragment;

import com.renlario.juicenetenterprise.R;

@Deprecated
public class SignInWebFragment extends BaseFragment implements SignInWebView {
    public static final int NO_ACTION_CODE = 0;
    public SignInWebContract presenter;
    public DeviceSettings deviceSettings;
    /**
     * Set in onCreateView, so every method that touches it needs the fragment's view to exist
     * first.
     */
    public WebView webView;

    @Override
    public void showTokenError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(R.string.sign_in_error_title);
        builder.setMessage(R.string.sign_in_token_alert_message);
        builder.setPositiveButton(android.R.string.ok, DismissClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public void showWebView() {
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadWebView() {
        // The sign-in page is always fetched from the network.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.setWebViewClient(new SignInWebViewClient());
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new SignInWebViewClient());
        // History, form data, cache and all cookies are cleared so each load starts without
        // anything stored from an earlier session.
        this.webView.clearHistory();
        this.webView.clearFormData();
        this.webView.clearCache(true);
        CookieManager.getInstance().removeAllCookie();
        // The presenter builds a new URL on each call, with a fresh state and nonce.
        this.webView.loadUrl(this.presenter.getAuthorizeUrl());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WebViewBinding inflate = WebViewBinding.inflate(layoutInflater);
        // The binding's webViewCopy is the WebView that is driven, while its webView member is the
        // root returned as the fragment's view.
        this.webView = inflate.webViewCopy;
        return inflate.webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView must come before loadSignInPage, since the presenter ignores the load request
        // while no view is attached.
        this.presenter.takeView(this);
        this.presenter.loadSignInPage();
    }

    @Override
    public void showDialog(String title, String message, boolean dimmed) {
        super.showDialog(title, message, dimmed);
        // INVISIBLE hides the page while it keeps its layout space.
        this.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        super.hideLoadingIndicator();
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "Sign in screen";
    }

    /**
     * Inner class so its callbacks reach the fragment's presenter; onPageStarted fires for every
     * navigation, including the one to the redirect URL that carries the tokens.
     */
    public class SignInWebViewClient extends WebViewClient {
        public SignInWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            SignInWebFragment.this.presenter.handleUrlChanged(url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            SignInWebFragment.this.presenter.onPageLoaded(url);
        }
    }
}
