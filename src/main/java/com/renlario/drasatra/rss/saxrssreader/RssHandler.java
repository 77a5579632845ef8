/*
 * SAX handler that builds an RssFeed from an RSS stream. startDocument creates the feed, and each
 * item start tag creates an RssItem linked to it. Each closing tag copies the collected text into
 * a setter named after the tag, found by reflection on the feed or the current item. Text gathers
 * in stringBuilder, which is reset at every start tag, so a closing tag sees only the text since
 * the latest start tag. Image urls come from the url attribute of media:thumbnail or
 * media:content.
 */
package com.renlario.drasatra.rss.saxrssreader;

import java.lang.reflect.Method;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {

    private RssFeed rssFeed;
    /**
     * Item receiving properties. It is never cleared, so once the first item opens, every later
     * closing tag is applied to the newest item, not the feed.
     */
    private RssItem rssItem;

    private StringBuilder stringBuilder;

    @Override
    public void startDocument() {
        rssFeed = new RssFeed();
    }

    @Override
    public void startElement(String uri, String localName, String elementName, Attributes attributes) {
        stringBuilder = new StringBuilder();
        if(rssItem != null) {
            if(elementName.equals("media:thumbnail")) {
                int idx = attributes.getIndex("url");
                if(idx != -1) {
                    rssItem.setImgUrl(attributes.getValue(idx));
                    return;
                }
            }
            // media:content fills imgUrl only when no image is set yet, whereas media:thumbnail
            // above always overwrites it.
            if(rssItem.getImgUrl() == null) {
                if(elementName.equals("media:content")) {
                    int idx = attributes.getIndex("url");
                    if(idx != -1) {
                        rssItem.setImgUrl(attributes.getValue(idx));
                        return;
                    }
                }
            }
        }
        if (elementName.equals("item") && rssFeed != null) {
            rssItem = new RssItem();
            rssItem.setFeed(rssFeed);
            rssFeed.addRssItem(rssItem);
        }
    }

    @Override
    public void endElement(String uri, String localName, String elementName) {
        if(rssFeed != null && rssItem == null) {
            // parsing properties of rss document;
            try {
                if (elementName != null && elementName.length() > 0) {
                    // For example "title" becomes "setTitle". A tag with no matching String setter
                    // throws NoSuchMethodException, which is caught below, and the tag is ignored.
                    String methodName = "set"
                            + elementName.substring(0, 1).toUpperCase()
                            + elementName.substring(1);
                    Method method = rssFeed.getClass().getMethod(methodName, String.class);
                    method.invoke(rssFeed, stringBuilder.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(rssItem != null) {
            // parsing properties of an item;
            try {
                if(elementName.equals("content:encoded")) {
                    // Maps this tag to "setContent". Other prefixed tags keep their colon, for
                    // example "setMedia:thumbnail", so no setter matches and they are skipped.
                    elementName = "content";
                }
                String methodName = "set"
                        + elementName.substring(0, 1).toUpperCase()
                        + elementName.substring(1);
                Method method = rssItem.getClass()
                        .getMethod(methodName, String.class);
                method.invoke(rssItem, stringBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        stringBuilder.append(ch, start, length);
    }

    public RssFeed getResult() {
        return rssFeed;
    }
}
