/*
 * Maps a status panel's facility to a new analytics session. CONTROL, HISTORY, REWARDS and NEWS
 * each get their own session type.
 */
package app.core;

import app.analytics.screens.ControlScreenSession;
import app.analytics.screens.NewsListScreenSession;
import app.analytics.screens.OverviewScreenSession;
import app.analytics.screens.RecentScreenSession;
import app.analytics.screens.RewardsScreenSession;
import app.analytics.screens.ScreenSession;

/**
 * Starts the analytics session of the section a status panel shows.
 */
public final class PageTypeFactory {

    public static ScreenSession createScreenSession(StatusPanel screen) {
        // A switch on a null facility throws NullPointerException.
        switch (screen.getFacility()) {
            case CONTROL:
                return new ControlScreenSession();
            case HISTORY:
                return new RecentScreenSession();
            case REWARDS:
                return new RewardsScreenSession();
            case NEWS:
                return new NewsListScreenSession();
            // Any other facility value gets the overview session.
            default:
                return new OverviewScreenSession();
        }
    }
}
