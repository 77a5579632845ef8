/*
 * Connect-button handler for the URL entry dialog. Once a callback is set and both fields are
 * non-empty, it saves the two typed URLs, each with a trailing slash added.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

import android.content.DialogInterface;

public final class ConnectClickListener implements DialogInterface.OnClickListener {
    public final UrlEntryDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UrlEntryDialog urlEntryDialog = dialog;
        // The checks short-circuit from left to right, so only the first empty field shows the
        // empty-address toast. If both fields are empty, exactly one toast appears.
        if (urlEntryDialog.callback != null && dialogInterface != null && urlEntryDialog.validateNotEmpty(urlEntryDialog.primaryUrlField) &&
                urlEntryDialog.validateNotEmpty(dialog.secondaryUrlField)) {
            // dialog.callback must be a ServerDialogData for this cast to succeed.
            ServerLinkDialog.saveServerLinks(dialog.getUrl(dialog.primaryUrlField),
                    dialog.getUrl(dialog.secondaryUrlField),
                    ((ServerDialogData)dialog.callback).completionCallback);
        }
    }

    public ConnectClickListener(UrlEntryDialog urlEntryDialog) {
        dialog = urlEntryDialog;
    }
}
