/*
 * Checked exception with fixed texts. getMessage returns a longer sentence than
 * getLocalizedMessage, and neither depends on how the exception was constructed.
 */
package com.renlario.drasatra.rss;

public class NotValidRssItemException extends Exception {
    @Override
    public String getMessage() {
        return "Not enough information about the RssItem object to construct NewsModel";
    }

    @Override
    public String getLocalizedMessage() {
        return "Not enough information about the RssItem object";
    }
}
