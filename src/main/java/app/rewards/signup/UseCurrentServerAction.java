/*
 * Button action that saves the URLs currently held by the environment config as the chosen server
 * pair, so an unlisted combination can be kept. ServerLinkDialog wires it only when the current
 * pair matches no preset.
 */
package app.rewards.signup;

import app.core.BaseApplication;
import app.device.add.CompletionCallback;
import app.environment.PreferencesEnvironmentConfig;

public class UseCurrentServerAction extends UrlEntryDialog.ActionClickListener
{
    public final UrlEntryDialog dialog;

    public UseCurrentServerAction(UrlEntryDialog dialog)
    {
        // ActionClickListener is an inner class of UrlEntryDialog, so it needs this dialog as its
        // enclosing instance.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction()
    {
        // The cast holds because showServerLinkDialog always sets dialog.callback to a
        // ServerDialogData.
        ServerLinkDialog.ServerDialogData dialogData = ((ServerLinkDialog.ServerDialogData) dialog.callback);
        String apiLink      = ((PreferencesEnvironmentConfig) BaseApplication.instance.environmentConfig).getControlApiUrl();
        String rewardsLink  = ((PreferencesEnvironmentConfig) BaseApplication.instance.environmentConfig).getDashboardUrl();

        CompletionCallback completionCallback = dialogData.completionCallback;

        ServerLinkDialog.saveServerLinks(apiLink, rewardsLink, completionCallback);
    }
}
