/*
 * Validates one RSS item and turns it into display data: title, plain-text description, link,
 * publication time and an image URL. The constructor throws NotValidRssItemException for items
 * lacking a title, description, publication date or valid link. It then picks the image from
 * several sources in turn and strips HTML from the description last, after the description has
 * been searched for an image.
 */
package com.renlario.drasatra.rss;

import android.text.Html;
import android.webkit.URLUtil;

import com.renlario.drasatra.rss.saxrssreader.RssItem;

import java.util.Date;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * A POJO class where we hold the data that comes from the news feed.
 */
public class NewsModel {
    private String title;
    private String description;
    private String imageUrl;
    private String newsUrl;
    private Date publicationTime;

    public NewsModel(RssItem rssItem) throws NotValidRssItemException {
        if (!isValidRss(rssItem)) throw new NotValidRssItemException();
        title = rssItem.getTitle();
        description = rssItem.getDescription();
        newsUrl = rssItem.getLink();
        publicationTime = rssItem.getPubDate();

        // set image url on priority order:
        // 1 - item image
        // 2 - if 1 is null parse description image
        // 3 - if 2 is null take image from content
        // 4 - if still null or empty take image url of the item
        imageUrl = rssItem.getImg();
        // The description is searched while it still holds HTML; stripping tags first would remove
        // its img elements.
        if (imageUrl == null)
            imageUrl = getImageUrlFromContent(description);

        if (imageUrl == null && rssItem.getContent() != null) {
            imageUrl = getImageUrlFromContent(rssItem.getContent());
        }

        // An empty string from getImg skips both HTML searches but still reaches this fallback. If
        // every source is missing, imageUrl stays null or empty.
        if ((imageUrl == null || imageUrl.length() == 0) && rssItem.getImgUrl() != null) {
            imageUrl = rssItem.getImgUrl();
        }

        // remove html tags anyway
        description = htmlToText(description);
    }

    /**
     * Returns the src of the first img element, which is empty when the attribute is absent. It
     * returns null when there is no img or when parsing throws.
     */
    private String getImageUrlFromContent(String content) {
        try {
            // take the first image only
            Iterator<Element> images = Jsoup.parse(content).select("img").iterator();
            if (images.hasNext()) {
                return images.next().attr("src");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Jsoup text drops tags and collapses whitespace; if parsing throws, the original HTML is
     * returned unchanged.
     */
    private String htmlToText(String htmlText) {
        try {
            htmlText = Jsoup.parse(htmlText).text();
        } catch (Exception e) {
            // do nothing
        }
        return htmlText;
    }

    private boolean isValidRss(RssItem rssItem) {
        // The checks short-circuit in order, so the link is null-checked before URLUtil validates
        // it.
        return rssItem != null &&
                rssItem.getTitle() != null &&
                rssItem.getDescription() != null &&
                rssItem.getPubDate() != null &&
                rssItem.getLink() != null &&
                isLinkValid(rssItem.getLink());
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public Date getPublicationTime() {
        return publicationTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLinkValid(String link) {
        // URLUtil.isValidUrl accepts a string by its scheme prefix, such as http, https, file or
        // content, and does not check the full syntax.
        return URLUtil.isValidUrl(link);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String avatar) {
        this.imageUrl = avatar;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public void setPublicationTime(Date publicationTime) {
        this.publicationTime = publicationTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String stripHtml(String input) {
        try {
            // Uses Android's Html parser rather than Jsoup, and falls back to the input unchanged
            // if conversion throws.
            String strippedText = Html.fromHtml(input).toString();
            return strippedText;
        } catch (Exception e) {
            return input;
        }
    }
}
