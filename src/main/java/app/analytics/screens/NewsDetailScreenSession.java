/*
 * Names the Firebase event and screen for time spent on a news detail view.
 */
package app.analytics.screens;

public class NewsDetailScreenSession extends ScreenSession {

    @Override
    public String sessionName() {
        return "news_details_session";
    }

    @Override
    public String screenName() {
        return "News Detail Screen";
    }
}
