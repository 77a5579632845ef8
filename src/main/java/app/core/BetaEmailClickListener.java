/*
 * Click handler for the beta options screen that opens a "Send email..." chooser for an email
 * intent that AppLog builds for the given activity and app package.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.renlario.drasatra.BetaOptionsActivity;

import app.device.add.AppLog;

public final class BetaEmailClickListener implements View.OnClickListener {
    public final BetaOptionsActivity activity;

    @Override
    public final void onClick(View view) {
        BetaOptionsActivity activity = this.activity;
        activity.startActivity(Intent.createChooser(AppLog.buildEmailIntent(activity, "com.renlario.drasatra"), "Send email..."));
    }

    public BetaEmailClickListener(BetaOptionsActivity activity) {
        this.activity = activity;
    }
}
