package com.renlario.drasatra.rss.saxrssreader;

import java.util.ArrayList;

/**
 * An RSS channel: its title, link and description, and its items in document order. RssHandler
 * fills the text properties through their setters, by element name.
 */
public class RssFeed {

    private String title;
    private String link;
    private String description;
    private final ArrayList<RssItem> rssItems = new ArrayList<>();

    public void addRssItem(RssItem item) {
        rssItems.add(item);
    }

    public ArrayList<RssItem> getRssItems() {
        return rssItems;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
