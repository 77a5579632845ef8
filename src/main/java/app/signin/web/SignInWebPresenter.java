/*
 * Presenter for web sign-in through an OpenID Connect authorize request asking for an ID token and
 * an access token. It builds the authorize URL on the identity host with a redirect to the
 * dashboard host's login-callback path. Each URL the page starts loading is checked: one
 * containing the redirect has its fragment read for the access and refresh tokens, which are
 * stored in device settings before loadData runs, and any other shows the loading indicator. View
 * calls happen only while a view is attached and, where checked, active.
 */
package app.signin.web;

import android.net.Uri;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.ui.base.UserPresenter;
import app.cache.CacheBase;

import java.util.Objects;
import java.util.UUID;

@Deprecated
public class SignInWebPresenter extends UserPresenter<SignInWebView> implements SignInWebContract {
    public CacheBase helper = new CacheBase();
    public DeviceSettings deviceSettings;
    public final ApiService apiService;
    public SignInWebView signInView;

    public SignInWebPresenter(DeviceSettings deviceSettings, ApiService apiService) {
        super(deviceSettings, apiService);
        this.deviceSettings = deviceSettings;
        this.apiService = apiService;
    }

    @Override
    public void loadSignInPage() {
        // signInView is null before takeView and after dropView, and calls do nothing then.
        SignInWebView signInWebView = this.signInView;
        if (signInWebView != null) {
            signInWebView.loadWebView();
        }
    }

    @Override
    public void onPageLoaded(String url) {
        SignInWebView signInWebView = this.signInView;
        // Page finish shows the page and ends the loading indicator only for an attached, active
        // view.
        if (signInWebView != null && signInWebView.isActive()) {
            this.signInView.showWebView();
            this.signInView.hideLoadingIndicator();
        }
    }

    @Override
    public void takeView(Object obj) {
        // The view is kept in signInView. All view calls in this class go through that field.
        this.signInView = (SignInWebView) obj;
        // UserPresenter navigates after sign-in through its own field
        this.view = this.signInView;
    }

    @Override
    public void dropView() {
        // Both references are cleared so later WebView callbacks reach no view.
        this.signInView = null;
        this.view = null;
    }

    public final String getRedirectUri() {
        // Only the scheme and host of the dashboard URL are kept; its path and query are replaced
        // by the single segment login-callback.
        Uri parse = Uri.parse(this.deviceSettings.getDashboardUrl());
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(parse.getScheme()).authority(parse.getAuthority()).appendPath("login-callback");
        return builder.build().toString();
    }

    @Override
    public String getAuthorizeUrl() {
        Uri parse = Uri.parse(this.deviceSettings.getIdentityUrl());
        Uri.Builder builder = new Uri.Builder();
        // state and nonce are random UUIDs made on every call, so repeated calls give different
        // URLs.
        builder.scheme(parse.getScheme()).authority(parse.getAuthority()).appendPath("identity").appendPath("connect").appendPath("authorize").appendQueryParameter("client_id", "DrasaTra.Web.Client.Ui").appendQueryParameter("redirect_uri", getRedirectUri()).appendQueryParameter("response_type", "id_token token").appendQueryParameter("scope", "openid profile roles api").appendQueryParameter("state", UUID.randomUUID().toString()).appendQueryParameter("nonce", UUID.randomUUID().toString());
        return builder.build().toString();
    }

    @Override
    public void handleUrlChanged(String url) {
        // Null URLs are ignored; a URL without the redirect only shows the loading indicator, and
        // only for an attached, active view.
        if (url == null || !url.contains(getRedirectUri())) {
            if (url != null) {
                SignInWebView signInWebView = this.signInView;
                if (signInWebView != null && signInWebView.isActive()) {
                    this.signInView.showLoadingIndicator();
                    return;
                }
                return;
            }
            return;
        }
        // the tokens come in the URL fragment, so it is read as a query
        Objects.requireNonNull(this.helper);
        // Replacing the first # with ? turns, say, login-callback#access_token=a&refresh_token=b
        // into a query, so getQueryParameter returns a and b.
        String accessToken = Uri.parse(url.replaceFirst("#", "?")).getQueryParameter("access_token");
        Objects.requireNonNull(this.helper);
        String refreshToken = Uri.parse(url.replaceFirst("#", "?")).getQueryParameter("refresh_token");
        // A missing or empty access token shows the token error and leaves the stored tokens
        // unchanged.
        if (accessToken == null || accessToken.isEmpty()) {
            SignInWebView view = this.signInView;
            if (view != null && view.isActive()) {
                this.signInView.showTokenError();
                return;
            }
            return;
        }
        this.deviceSettings.setAuthToken(accessToken);
        // The refresh token is stored as read, null when the URL has none.
        this.deviceSettings.setRefreshToken(refreshToken);
        // loadData, inherited from UserPresenter, runs only after both tokens are stored.
        loadData();
    }
}
