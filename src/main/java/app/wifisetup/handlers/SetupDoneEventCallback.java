/*
 * Records an analytics event for an async result. A null error tracks GpsSentEvent, and any error
 * tracks GpsNotSentEvent with the error's message, which may be null. INSTANCE is shared, since
 * the callback holds no state.
 */
package app.wifisetup.handlers;

import app.analytics.Analytics;
import app.analytics.gps.GpsNotSentEvent;
import app.analytics.gps.GpsSentEvent;
import app.device.add.AsyncResult;


public final class SetupDoneEventCallback implements AsyncResult.ResultCallback {
    public static final SetupDoneEventCallback INSTANCE = new SetupDoneEventCallback();

    @Override
    public final void onResult(AsyncResult asyncResult) {
        if (asyncResult.getError() == null) {
            Analytics.getInstance().track(new GpsSentEvent());
        } else {
            Analytics.getInstance().track(new GpsNotSentEvent(asyncResult.getError().getMessage()));
        }
    }
}
