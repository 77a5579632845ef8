/*
 * Names the Firebase event and screen for time spent on the rewards screen.
 */
package app.analytics.screens;

public class RewardsScreenSession extends ScreenSession {

    @Override
    public String sessionName() {
        return "rewards_session";
    }

    @Override
    public String screenName() {
        return "Rewards Screen";
    }
}
