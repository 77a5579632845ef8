/*
 * Button action that stores another fixed pair of API and rewards URLs as the active servers,
 * using the completion callback from the dialog's ServerDialogData.
 */
package app.rewards.signup;

import app.device.add.CompletionCallback;

public class UseWhiskeyServerAction extends UrlEntryDialog.ActionClickListener
{
    public final UrlEntryDialog dialog;

    public UseWhiskeyServerAction(UrlEntryDialog dialog)
    {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction()
    {
        String apiLink      = "https://control-api-whiskey.dev.evcharge.example/";
        // Must stay in step with the matching pair in ServerLinkDialog's preset list, which is
        // compared as exact text.
        String rewardsLink  = "https://home-whiskey.dev.evcharge.example/";

        ServerLinkDialog.ServerDialogData dialogData = ((ServerLinkDialog.ServerDialogData) dialog.callback);
        CompletionCallback completionCallback = dialogData.completionCallback;

        ServerLinkDialog.saveServerLinks(apiLink, rewardsLink, completionCallback);
    }
}
