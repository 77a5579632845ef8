/*
 * Click handler that asks the presenter of the charging session fragment to stop charging; the
 * stop-charging dialog uses it as its confirm action.
 */
package app.session.info;

import android.view.View;

public final class SessionInfoClickListener implements View.OnClickListener {
    public final ChargingSessionFragment owner;

    public SessionInfoClickListener(final ChargingSessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.getPresenter().stopCharge();
    }
}
