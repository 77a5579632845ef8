/*
 * Click handler that tells the presenter of the charging session fragment to start charging when
 * the view is tapped.
 */
package app.session.info;

import android.view.View;

public final class SessionInfoStopListener implements View.OnClickListener {
    public final ChargingSessionFragment owner;

    public SessionInfoStopListener(final ChargingSessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.getPresenter().startCharge();
    }
}
