/*
 * Holds one parsed RSS item as plain mutable fields, each null until its setter runs. Every setter
 * stores its argument as given, except setPubDate, which parses the text into a Date.
 */
package com.renlario.drasatra.rss.saxrssreader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One item of an RSS feed. RssHandler fills it through the setters, by element name; pubDate is
 * read as an RFC 822 date and stays null when it can't be parsed.
 */
public class RssItem {

    /**
     * RssFeed.addRssItem only adds to the feed's list and does not call setFeed, so this stays
     * null unless setFeed is called separately.
     */
    private RssFeed feed;
    private String title;
    private String link;
    private String description;
    private String content;
    private Date pubDate;
    private String img;
    private String imgUrl;

    public RssFeed getFeed() {
        return feed;
    }

    public void setFeed(RssFeed feed) {
        this.feed = feed;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getPubDate() {
        return pubDate;
    }

    /**
     * E.g. "Tue, 02 Mar 2021 10:15:00 +0000".
     */
    public void setPubDate(String pubDate) {
        try {
            // A new formatter is built per call. Locale.US lets English day and month names such
            // as "Tue" and "Mar" parse on any device locale, and trim drops whitespace around the
            // element text, such as a leading newline.
            this.pubDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(pubDate.trim());
        } catch (ParseException e) {
            // Clears any earlier value, so a bad date replaces a previously parsed one instead of
            // keeping it.
            this.pubDate = null;
        }
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
