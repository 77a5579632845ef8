/*
 * Preset action for the URL entry dialog. It saves a fixed beta control-API URL and dashboard URL
 * through ServerLinkDialog.saveServerLinks and passes on the dialog's completion callback.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

public class BetaEnvironmentAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public BetaEnvironmentAction(UrlEntryDialog dialog) {
        // dialog.super() makes the given dialog the enclosing instance, so the inherited onClick
        // checks that dialog's callback and AlertDialog.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        String controlApiUrl = "https://control-api.beta.service.example/";
        String b2cDashboardUrl = "https://home.beta.service.example/";
        // dialog.callback must be a ServerDialogData for this cast to succeed.
        ServerLinkDialog.saveServerLinks(controlApiUrl, b2cDashboardUrl, ((ServerDialogData) dialog.callback).completionCallback);
    }
}
