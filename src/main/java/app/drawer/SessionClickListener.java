/*
 * Click handler for a charging session entry. It shows the session panel's progress view, then
 * asks the activity's device-info poller to fetch charger details for the item's station id. The
 * result goes to a DeviceInfoCallback that gets the poller, a presenter bridge around the
 * activity, a weak reference to the activity, and the clicked item.
 */
package app.drawer;

import android.content.Context;
import android.view.View;

import app.charger.StationItem;
import app.settings2.DeviceInfoCallback;
import app.settings2.DeviceInfoPoller;

import java.lang.ref.WeakReference;

public final class SessionClickListener implements View.OnClickListener {
    public final BaseDrawerActivity activity;
    public final StationItem sessionDetails;

    @Override
    public final void onClick(View view) {
        final BaseDrawerActivity activity = this.activity;
        final StationItem sessionDetails = this.sessionDetails;
        // The progress indicator shows before the station request starts.
        activity.getBinding().sessionPanel.progressView.setVisibility(View.VISIBLE);
        final DeviceInfoPoller sessionKeeper = activity.getSessionKeeper();
        final SearchResultPresenterBridge listener = new SearchResultPresenterBridge(activity);
        // A WeakReference holds the activity without keeping it from being garbage collected while
        // the request is in flight.
        final WeakReference<Context> reference = new WeakReference<>(activity);
        sessionKeeper.api.fetchChargerDetails(sessionDetails.getStation().getId(), new DeviceInfoCallback(sessionKeeper, listener, reference, sessionDetails));
    }

    public SessionClickListener(final BaseDrawerActivity activity, final StationItem sessionDetails) {
        this.activity = activity;
        this.sessionDetails = sessionDetails;
    }
}
