/*
 * Times a screen visit from object creation and reports it to Firebase Analytics as an event named
 * by the subclass.
 */
package app.analytics.screens;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class ScreenSession {

    /**
     * This is set once at construction and never reset, so repeated logSession calls each report
     * the total time since creation.
     */
    public long startTime = System.currentTimeMillis();

    public abstract String sessionName();
    public abstract String screenName();

    public void logSession(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        // seconds elapsed since this session object was created
        int value = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // Integer division truncates, so 2999 ms elapsed is sent as 2.
        params.putInt("value", value);
        analytics.logEvent(sessionName(), params);
    }
}
