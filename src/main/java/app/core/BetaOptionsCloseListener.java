/*
 * Click handler that closes the beta options screen by finishing its activity, with no result set
 * and no confirmation.
 */
package app.core;

import android.view.View;

import com.renlario.drasatra.BetaOptionsActivity;

public final class BetaOptionsCloseListener implements View.OnClickListener {
    public final BetaOptionsActivity betaOptionsActivity;

    public BetaOptionsCloseListener(BetaOptionsActivity betaOptionsActivity) {
        this.betaOptionsActivity = betaOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.betaOptionsActivity.finish();
    }
}
