/*
 * Try again button of the load-error dialog: reloads the manage link in the fragment's web view,
 * so onPageFinished evaluates the flow again from the start.
 */
package app.drasatra.login;

import android.content.DialogInterface;

import device.notification.AppHelper;

public class ReloadClickListener implements DialogInterface.OnClickListener {
    public final LoginWebFragment fragment;

    public ReloadClickListener(LoginWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.webView.loadUrl(AppHelper.getManageLink());
    }
}
