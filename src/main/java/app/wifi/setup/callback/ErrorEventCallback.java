/*
 * Stateless singleton callback that records an analytics event for the GPS send result. A null
 * error records a success event, and otherwise a failure event carries the error's message.
 */
package app.wifi.setup.callback;

import app.analytics.Analytics;
import app.analytics.gps.GpsNotSentEvent;
import app.analytics.gps.GpsSentEvent;
import app.device.add.AsyncResult;

public final class ErrorEventCallback implements AsyncResult.ResultCallback {
    public static final ErrorEventCallback INSTANCE = new ErrorEventCallback();

    @Override
    public final void onResult(AsyncResult it) {
        if (it.getError() == null) {
            Analytics.getInstance().track(new GpsSentEvent());
        } else {
            Analytics.getInstance().track(new GpsNotSentEvent(it.getError().getMessage()));
        }
    }
}
