/*
 * Names the Firebase event and screen for time spent on the news list.
 */
package app.analytics.screens;

public class NewsListScreenSession extends ScreenSession {

    @Override
    public String sessionName() {
        return "news_list_session";
    }

    @Override
    public String screenName() {
        return "News List Screen";
    }
}
