/*
 * Click handler that opens ServerLinkDialog on the beta options activity, seeded with the API URL
 * currently stored in the app settings; the activity is passed as both the context and the last
 * argument.
 */
package app.core;

import android.view.View;

import com.renlario.drasatra.BetaOptionsActivity;

import app.rewards.signup.ServerLinkDialog;

public final class BetaLaunchClickListener implements View.OnClickListener {
    public final BetaOptionsActivity activity;

    @Override
    public final void onClick(View view) {
        BetaOptionsActivity activity = this.activity;
        ServerLinkDialog.showServerLinkDialog(activity, BaseApplication2.getSettings().getApiUrl(), activity);
    }

    public BetaLaunchClickListener(BetaOptionsActivity activity) {
        this.activity = activity;
    }
}
