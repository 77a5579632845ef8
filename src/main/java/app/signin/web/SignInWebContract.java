/*
 * Presenter contract for the web sign-in screen: building the authorize URL and reacting to page
 * events.
 */
package app.signin.web;

import mvp.base.Presenter;

public interface SignInWebContract extends Presenter<SignInWebView> {
    String getAuthorizeUrl();

    void handleUrlChanged(String url);

    void loadSignInPage();

    void onPageLoaded(String url);
}
