/*
 * Turns a parsed RSS feed into a list of NewsModel objects, while subclasses supply the
 * asynchronous loading step through createNewsModelList. A single static converter, when set,
 * replaces the default NewsModel constructor for every item. Because the converter is static, all
 * factories share it.
 */
package com.renlario.drasatra.rss;

import com.renlario.drasatra.rss.saxrssreader.RssFeed;
import com.renlario.drasatra.rss.saxrssreader.RssItem;

import java.util.ArrayList;

public abstract class AbstractNewsFactory {
    private static NewsConverter mConverter;

    private static NewsModel createNewsModelFromRssItem(RssItem rssItem) throws NotValidRssItemException {
        // With no converter set, the NewsModel constructor validates the item and may throw
        // NotValidRssItemException.
        if (mConverter == null) return new NewsModel(rssItem);
        return mConverter.newsModelFromRssItem(rssItem);
    }

    public abstract void createNewsModelList(String rssUrl, String limitArgument, int limitNumber, RssCallback<ArrayList<NewsModel>> resultCallback);


    public static ArrayList<NewsModel> newsFromRssFeed(RssFeed rssFeed) {
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        try {
            for (RssItem rssItem : rssFeed.getRssItems()) {
                try {
                    NewsModel model = createNewsModelFromRssItem(rssItem);
                    newsModels.add(model);
                } catch (NotValidRssItemException e) {
                    // An invalid item is skipped, so the list can be shorter than the feed.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other failure ends the loop and returns the models already built; a null feed,
            // for example, yields an empty list.
            e.printStackTrace();
        }

        return newsModels;
    }

    public interface NewsConverter {
        NewsModel newsModelFromRssItem(RssItem rssItem);
    }

    public static void setmConverter(NewsConverter mConverter) {
        AbstractNewsFactory.mConverter = mConverter;
    }
}
