/*
 * Names the Firebase event and screen for time spent on the control screen.
 */
package app.analytics.screens;

public class ControlScreenSession extends ScreenSession {
    @Override
    public String sessionName() {
        return "control_session";
    }

    @Override
    public String screenName() {
        return "Control Screen";
    }
}
