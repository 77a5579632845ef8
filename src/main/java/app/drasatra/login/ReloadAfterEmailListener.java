/*
 * Button listener for the confirmation-email dialog: pressing it reloads the manage link in the
 * owner's web view, so the sign-in flow starts again from its first page.
 */
package app.drasatra.login;

import android.content.DialogInterface;

import device.notification.AppHelper;

public class ReloadAfterEmailListener implements DialogInterface.OnClickListener {
    public final LoginWebFragment clientOwner;

    public ReloadAfterEmailListener(LoginWebFragment clientOwner) {
        this.clientOwner = clientOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.clientOwner.webView.loadUrl(AppHelper.getManageLink());
    }
}
