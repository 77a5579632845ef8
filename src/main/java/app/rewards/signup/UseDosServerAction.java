/*
 * Button action that saves one fixed preset pair of API and rewards URLs through saveServerLinks,
 * passing on the completion callback the dialog was opened with.
 */
package app.rewards.signup;

import app.device.add.CompletionCallback;

public class UseDosServerAction extends UrlEntryDialog.ActionClickListener
{
    public final UrlEntryDialog dialog;

    public UseDosServerAction(UrlEntryDialog dialog)
    {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction()
    {
        String apiLink      = "https://control-api-dos.dev.evcharge.example/";
        // These two literals must match one pair in ServerLinkDialog's preset list for the
        // current-server button to stay hidden.
        String rewardsLink  = "https://home-dos.dev.evcharge.example/";

        ServerLinkDialog.ServerDialogData dialogData = ((ServerLinkDialog.ServerDialogData) dialog.callback);
        CompletionCallback completionCallback = dialogData.completionCallback;

        ServerLinkDialog.saveServerLinks(apiLink, rewardsLink, completionCallback);
    }
}
