/*
 * Click handler for the beta options screen that asks the application to show its logout dialog
 * over that activity. It casts BaseApplication.instance to BaseApplication2, so it only works when
 * the running application is that subclass.
 */
package app.core;

import android.view.View;

import com.renlario.drasatra.BetaOptionsActivity;

import java.util.Objects;

public final class BetaOptionsApplyListener implements View.OnClickListener {
    public final BetaOptionsActivity betaOptionsActivity;

    public BetaOptionsApplyListener(BetaOptionsActivity betaOptionsActivity) {
        this.betaOptionsActivity = betaOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        BetaOptionsActivity activity = this.betaOptionsActivity;
        Objects.requireNonNull(activity);
        Float companion = BaseApplication2.TABLET_ASPECT_LIMIT;
        ((BaseApplication2) BaseApplication.instance).showLogoutDialog(activity);
    }
}
