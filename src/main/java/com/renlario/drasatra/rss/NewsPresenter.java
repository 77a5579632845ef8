/*
 * Drives a paged news list for a view. A refresh reloads page 0, and scrolling down asks for the
 * next page. Each request goes through NewsFactory with the url, the query parameter name "page"
 * and a page number, and the result comes back through an RssCallback. The callbacks share
 * currentPage, the loading flag and the requestId counter, which they use to ignore answers made
 * stale by a later refresh.
 */
package com.renlario.drasatra.rss;

import java.util.ArrayList;

public class NewsPresenter implements NewsContract.Presenter {

    public static final String RSS_LINK = "http://news-rss.example/cgi-bin/News_RSS.pl";
    public static final  String PAGE_QUERY_PARAMETER = "page";

    private final String newsUrl;
    /**
     * Zero-based page last requested. A refresh resets it to 0, loadMoreNews bumps it before
     * asking, and a failed load-more steps it back.
     */
    private int currentPage = 0;
    /**
     * True while a request is pending; onScrollDown reads it to drop extra page requests.
     */
    private boolean loading = false;
    /**
     * Changed only by refreshNews. A callback compares its captured copy with this counter to tell
     * whether a newer refresh has started since its request went out.
     */
    private int requestId = 0;
    private NewsContract.View mNewsView;
    private NewsFactory newsFactory;

    public NewsPresenter(NewsContract.View newsView, String newsUrl) {
        this.newsUrl = newsUrl;
        mNewsView = newsView;
    }

    private void loadNews(int page, final RssCallback<ArrayList<NewsModel>> callback) {
        // setNewsFactory must have run before the first load, since newsFactory is dereferenced
        // here.
        newsFactory.createNewsModelList(newsUrl, PAGE_QUERY_PARAMETER, page, callback);
    }

    @Override
    public void start() {
        loadNews();
    }

    @Override
    public void dropView() {

    }

    @Override
    public void takeView(Object view) {

    }

    @Override
    public void loadNews() {
        refreshNews();
    }

    private void refreshNews() {
        currentPage = 0;
        loading = true;
        // Incrementing makes every earlier callback stale: a load-more that captured 3 is ignored
        // once a refresh sets the counter to 4.
        final int request = ++requestId;
        mNewsView.showRefreshIndicator(true);
        loadNews(currentPage, new RssCallback<ArrayList<NewsModel>>() {
            @Override
            public void onRssLoaded(ArrayList<NewsModel> newsModels) {
                // Only the newest refresh clears loading. An older refresh that finishes late
                // still updates the view but leaves the flag to the one still pending.
                if (request == requestId) loading = false;
                mNewsView.showRefreshIndicator(false);
                mNewsView.showNews(newsModels);
            }

            @Override
            public void onFailToLoadRss(String message) {
                if (request == requestId) loading = false;
                mNewsView.showRefreshIndicator(false);
                mNewsView.showLoadingNewsError(message);
            }
        });
    }

    @Override
    public void loadMoreNews() {
        currentPage++;
        loading = true;
        // Captured without incrementing, so a load-more never invalidates a running refresh, but
        // any refresh started afterwards invalidates this load-more.
        final int request = requestId;
        mNewsView.showLoadingMoreIndicator(true);
        loadNews(currentPage, new RssCallback<ArrayList<NewsModel>>() {
            @Override
            public void onRssLoaded(ArrayList<NewsModel> newsModels) {
                // Stale page: the spinner is hidden and the result is dropped so it is not
                // appended to a list that a newer refresh is replacing.
                if (request != requestId) {
                    mNewsView.showLoadingMoreIndicator(false);
                    return;
                }
                loading = false;
                mNewsView.showLoadingMoreIndicator(false);
                mNewsView.showMoreNews(newsModels);
            }

            @Override
            public void onFailToLoadRss(String message) {
                if (request != requestId) {
                    mNewsView.showLoadingMoreIndicator(false);
                    return;
                }
                // Undoing the bump makes the next scroll retry the same page: 2 becomes 3 for the
                // request, and a failure puts it back to 2. showMoreNews(null) tells the view this
                // page failed.
                currentPage--;
                loading = false;
                mNewsView.showLoadingMoreIndicator(false);
                mNewsView.showMoreNews(null);
            }
        });
    }

    @Override
    public void openNewsDetails(NewsModel newsModel) {
        mNewsView.showNewsDetailsUI(newsModel.getNewsUrl());
    }

    @Override
    public void onScrollDown() {
        // Blocks a second page request while one is pending, including a pending refresh.
        if(loading)
            return;
        loadMoreNews();
    }

    public void setNewsFactory(NewsFactory newsFactory) {
        this.newsFactory = newsFactory;
    }

    public void setupListeners() {
        // Registers this presenter with its view; NewsPresenter_Factory calls this right after
        // construction, before the factory is set.
        mNewsView.setPresenter(this);
    }
}
