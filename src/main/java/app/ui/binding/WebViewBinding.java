/*
 * Inflates a layout whose root is itself a WebView and exposes that one WebView through rootView,
 * webView and webViewCopy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public final class WebViewBinding {
    public final WebView rootView;
    public final WebView webView;
    public final WebView webViewCopy;

    public WebViewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
        // webViewCopy always holds the same reference as webView.
        this.webViewCopy = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_web_view, null, false);
        // A null result throws NullPointerException with the message rootView before the cast. A
        // root that is not a WebView throws ClassCastException.
        Objects.requireNonNull(view, "rootView");
        WebView webView = (WebView) view;
        return new WebViewBinding(webView, webView);
    }

    public WebView getRoot() {
        return rootView;
    }
}
