/*
 * Result channel for an RSS load: success receives the parsed object, failure a message.
 */
package com.renlario.drasatra.rss;

public interface RssCallback<T> {
    void onRssLoaded(T object);
    void onFailToLoadRss(String errorMessage);
}
