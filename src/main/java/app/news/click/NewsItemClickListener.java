/*
 * Click listener holding one news item and the adapter that created it; each click looks up the
 * adapter's owning fragment and passes that item to its onNewsClick handler.
 */
package app.news.click;

import android.view.View;

import com.renlario.drasatra.rss.NewsFragment;
import com.renlario.drasatra.rss.NewsModel;

public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsFragment.RssAdapter adapter;
    public final NewsModel news;

    @Override
    public final void onClick(View view) {
        NewsFragment.RssAdapter rssAdapter = this.adapter;
        NewsModel newsItem = this.news;
        NewsFragment newsFragment = rssAdapter.fragment;
        newsFragment.onNewsClick(newsItem);
    }

    public NewsItemClickListener(NewsFragment.RssAdapter adapter, NewsModel news) {
        this.adapter = adapter;
        this.news = news;
    }

}
