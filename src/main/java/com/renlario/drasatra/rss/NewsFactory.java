/*
 * Loads an RSS feed off the main thread and delivers NewsModel lists through an RssCallback.
 * createNewsModelList adds the page-size query parameter to the URL and starts an RssLoader on the
 * shared thread pool. The loader reads and converts the feed in the background, then reports
 * either the list or the error message once it completes.
 */
package com.renlario.drasatra.rss;

import android.net.Uri;
import android.os.AsyncTask;

import com.renlario.drasatra.rss.saxrssreader.RssFeed;
import com.renlario.drasatra.rss.saxrssreader.RssReader;

import java.net.URL;
import java.util.ArrayList;

public class NewsFactory extends AbstractNewsFactory {
    @Override
    public void createNewsModelList(String newsUrl, String limitArgument, int limitNumber, RssCallback<ArrayList<NewsModel>> resultCallback) {
        Uri newsUri = Uri.parse(newsUrl);
        Uri.Builder builder = newsUri.buildUpon();
        // With limitArgument "limit" and limitNumber 20, this appends "limit=20" to the query,
        // after any parameters already present.
        builder.appendQueryParameter(limitArgument, String.valueOf(limitNumber));
        String url = builder.toString();

        RssLoader rssLoader = new RssLoader(url, resultCallback);
        // THREAD_POOL_EXECUTOR lets several loads run in parallel instead of queuing on
        // AsyncTask's serial default executor.
        rssLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class RssLoader extends AsyncTask<Void, Void, Void> {
        private RssCallback<ArrayList<NewsModel>> callback;
        private String newsUrl;
        private ArrayList<NewsModel> resultList;
        private Exception error;

        public RssLoader(String newsUrl, RssCallback<ArrayList<NewsModel>> callback) {
            this.newsUrl = newsUrl;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                RssFeed rssFeed = RssReader.read(new URL(newsUrl));
                resultList = newsFromRssFeed(rssFeed);

            } catch (Exception e) {
                // Any failure, including a malformed URL or a network error, is kept for
                // onPostExecute, and resultList then stays null.
                error = e;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so callbacks may update views; an error wins
            // over any partial result.
            if (error != null) {
                callback.onFailToLoadRss(error.getMessage());
            } else {
                callback.onRssLoaded(resultList);
            }
        }
    }
}
