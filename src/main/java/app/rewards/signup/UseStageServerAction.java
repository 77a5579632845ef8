/*
 * Preset action whose fixed API URL includes a path after the host, unlike the other presets; it
 * saves that pair with the dialog's completion callback.
 */
package app.rewards.signup;

import app.device.add.CompletionCallback;

public class UseStageServerAction extends UrlEntryDialog.ActionClickListener
{
    public final UrlEntryDialog dialog;

    public UseStageServerAction(UrlEntryDialog dialog)
    {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction()
    {
        // The exact text, path included, is what ServerLinkDialog compares against, so a change
        // here must be matched there.
        String apiLink = "https://control-api-stage.dev.evcharge.example/api/v2/";
        String rewardsLink = "https://home-stage.dev.evcharge.example/";

        ServerLinkDialog.ServerDialogData dialogData = ((ServerLinkDialog.ServerDialogData) dialog.callback);
        CompletionCallback completionCallback = dialogData.completionCallback;

        ServerLinkDialog.saveServerLinks(apiLink, rewardsLink, completionCallback);
    }
}
