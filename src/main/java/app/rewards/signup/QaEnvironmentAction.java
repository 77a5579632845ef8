package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

/**
 * Saves the QA server pair with the control API first and the dashboard second. The callback must
 * be a ServerDialogData.
 */
public class QaEnvironmentAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public QaEnvironmentAction(UrlEntryDialog dialog) {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        String controlApiUrl = "https://qa-control-api.service.example/";
        String b2cDashboardUrl = "https://qa-dashboard.service.example/";
        ServerLinkDialog.saveServerLinks(controlApiUrl, b2cDashboardUrl, ((ServerDialogData) dialog.callback).completionCallback);
    }
}
