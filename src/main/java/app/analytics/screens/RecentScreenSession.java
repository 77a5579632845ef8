/*
 * Names the Firebase event and screen for time spent on the recent screen.
 */
package app.analytics.screens;

public class RecentScreenSession extends ScreenSession {
    @Override
    public String sessionName() {
        return "recent_session";
    }

    @Override
    public String screenName() {
        return "Recent Screen";
    }
}
