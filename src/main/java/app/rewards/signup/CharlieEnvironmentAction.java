/*
 * Preset action for the URL entry dialog. It saves a fixed charlie control-API URL and dashboard
 * URL through ServerLinkDialog.saveServerLinks, together with the dialog's completion callback.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

public class CharlieEnvironmentAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public CharlieEnvironmentAction(UrlEntryDialog dialog) {
        // dialog.super() makes the given dialog the enclosing instance, so the inherited onClick
        // checks its callback and AlertDialog.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        String controlApiUrl = "https://charlie-control-api.service.example/";
        String b2cDashboardUrl = "https://charlie-dashboard.service.example/";
        ServerLinkDialog.saveServerLinks(controlApiUrl, b2cDashboardUrl, ((ServerDialogData) dialog.callback).completionCallback);
    }
}
