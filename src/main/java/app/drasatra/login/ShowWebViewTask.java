/*
 * Runnable posted from JsBridge.showWebPage() that makes the login web view visible on the UI
 * thread.
 */
package app.drasatra.login;

import android.view.View;

public final class ShowWebViewTask implements Runnable {
    public final LoginWebFragment owner;

    public ShowWebViewTask(LoginWebFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.webView.setVisibility(View.VISIBLE);
    }
}
