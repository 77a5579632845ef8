package app.analytics;

import app.core.BaseApplication;
import app.core.BaseApplication2;

/**
 * Sends analytics events through the application's tracker.
 */
public class Analytics {

    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * The tracker is taken from the application on each call, so it is created on first use.
     */
    public void track(AnalyticsEvent event) {
        ((BaseApplication2) BaseApplication.instance).getTracker().send(event.buildParams());
    }
}
