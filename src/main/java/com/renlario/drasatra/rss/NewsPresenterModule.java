/*
 * Supplies the view passed to its constructor and the news url, which is read from app preferences
 * under "KEY_NEWS_URL" with a fixed fallback.
 */
package com.renlario.drasatra.rss;

import app.core.BaseApplication2;

public class NewsPresenterModule {
    private final NewsContract.View mView;

    public NewsPresenterModule(NewsContract.View view) {
        mView = view;
    }

    public String provideNewsUrl() {
        return BaseApplication2.getSettings().prefs.getString("KEY_NEWS_URL", "http://evcharging.example/cgi-bin/News_RSS.pl?");
    }

    public NewsContract.View provideTasksContractView() {
        return mView;
    }
}
