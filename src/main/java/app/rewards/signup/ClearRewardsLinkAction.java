/*
 * Dialog action that turns off the test-server setting and clears its value, then reapplies the
 * app's network settings. It also deletes any saved rewards link and runs the completion callback.
 */
package app.rewards.signup;

import app.rewards.signup.ServerLinkDialog.ServerDialogData;

import android.content.SharedPreferences;

import app.core.AppPreferences;
import app.core.BaseApplication2;
import app.device.add.CompletionCallback;
import device.notification.AppHelper;

import java.util.Objects;

public class ClearRewardsLinkAction extends UrlEntryDialog.ActionClickListener {

    public final UrlEntryDialog dialog;

    public ClearRewardsLinkAction(UrlEntryDialog dialog) {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void performAction() {
        ServerDialogData callback = (ServerDialogData) dialog.callback;
        // Throws NullPointerException if the callback is missing, although the inherited onClick
        // only calls here when it is set.
        Objects.requireNonNull(callback);
        Float cachedValue = BaseApplication2.TABLET_ASPECT_LIMIT;
        AppPreferences preferences = ((BaseApplication2) BaseApplication2.instance).settings;
        preferences.setTestServerEnabled(false);
        preferences.setTestServerValue(null);
        ((BaseApplication2) BaseApplication2.instance).applyNetworkSettings();
        CompletionCallback completionCallback = callback.completionCallback;
        // The key is removed only when present; apply() writes the change asynchronously.
        if (AppHelper.getCustomLinksPrefs().contains("REWARDS_LINK_KEY")) {
            SharedPreferences.Editor editor = AppHelper.getCustomLinksPrefs().edit();
            editor.remove("REWARDS_LINK_KEY");
            editor.apply();
        }
        // A null completion callback is allowed and is simply skipped.
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }
}
