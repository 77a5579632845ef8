/*
 * Preset action for the URL entry dialog. It saves a fixed bravo development control-API URL and
 * dashboard URL through ServerLinkDialog.saveServerLinks, together with the dialog's completion
 * callback.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

public class BravoEnvironmentAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public BravoEnvironmentAction(UrlEntryDialog dialog) {
        // Binds this listener to the given dialog as its enclosing instance, so the inherited
        // onClick reads that dialog's fields.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        String controlApiUrl = "https://control-api-bravo.dev.service.example/";
        String b2cDashboardUrl = "https://home-bravo.dev.service.example/";
        // Runs only after ActionClickListener.onClick has confirmed the callback is non-null.
        ServerLinkDialog.saveServerLinks(controlApiUrl, b2cDashboardUrl, ((ServerDialogData) dialog.callback).completionCallback);
    }
}
