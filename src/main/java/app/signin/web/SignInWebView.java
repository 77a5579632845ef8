/*
 * View contract for web sign-in: loading and showing the page and the token error, plus
 * MainNavigator's active check and loading indicator.
 */
package app.signin.web;

import app.ui.base.MainNavigator;

public interface SignInWebView extends MainNavigator {
    void loadWebView();

    void showTokenError();

    void showWebView();

    @Override
    boolean isActive();

    @Override
    void hideLoadingIndicator();

    @Override
    void showLoadingIndicator();
}
