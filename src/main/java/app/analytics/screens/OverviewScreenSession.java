/*
 * Names the Firebase event and screen for time spent on the overview screen.
 */
package app.analytics.screens;

public class OverviewScreenSession extends ScreenSession {
    @Override
    public String sessionName() {
        return "overview_session";
    }

    @Override
    public String screenName() {
        return "Overview Screen";
    }
}
