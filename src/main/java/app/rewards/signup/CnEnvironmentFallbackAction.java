/*
 * Preset action for the URL entry dialog. It saves the fixed cn control-API URL and dashboard URL
 * through ServerLinkDialog.saveServerLinks, together with the dialog's completion callback.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

public class CnEnvironmentFallbackAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public CnEnvironmentFallbackAction(UrlEntryDialog dialog) {
        // dialog.super() makes the given dialog the enclosing instance, so onClick checks its
        // callback and AlertDialog.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        String controlApiUrl = "https://control-api.cn.service.example/";
        String b2cDashboardUrl = "https://home.cn.service.example/";
        ServerLinkDialog.saveServerLinks(controlApiUrl, b2cDashboardUrl, ((ServerDialogData) dialog.callback).completionCallback);
    }
}
