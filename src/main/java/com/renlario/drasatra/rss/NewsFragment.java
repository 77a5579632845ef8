/*
 * Shows the news list as a NewsContract.View. The presenter pushes full lists through showNews and
 * extra pages through showMoreNews, and the fragment sends pull-to-refresh, scroll-to-bottom and
 * item clicks back to it. initUI, run from onCreateView, wires the list, the loading-more footer
 * and the endless scroll listener, and showNews relies on those views. A list that arrives before
 * the fragment has an activity is held in newsToShow until the view is created. RssAdapter owns
 * the shown data and prefetches item images with Picasso ahead of the scroll position.
 */
package com.renlario.drasatra.rss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.screens.NewsListScreenSession;
import app.news.click.NewsItemClickListener;
import app.imagepicker.AlertDialogBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.renlario.drasatra.WebViewActivity;
import com.renlario.juicenetenterprise.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * this is a fragment for news screen
 */

public class NewsFragment extends Fragment implements NewsContract.View, SwipeRefreshLayout.OnRefreshListener {
    private TextView noNews;
    private ListView newsList;
    private SwipeRefreshLayout refreshLayout;
    private View loadingMoreNewsIndicator;
    /**
     * Holds a list delivered while there was no activity; it is cleared once shown in
     * onCreateView.
     */
    private ArrayList<NewsModel> newsToShow;
    /**
     * Set through setPresenter; the scroll, refresh and click handlers call it without a null
     * check.
     */
    private NewsContract.Presenter mPresenter;

    private RssAdapter mAdapter;
    private AlertDialog alertDialog;
    /**
     * Recreated on each resume and logged on pause, so each visible period is logged as its own
     * session.
     */
    private NewsListScreenSession event;
    private EndlessScrollListener scrollListener;

    private void initUI(View rootView, LayoutInflater inflater) {
        // initialize swipe refresh view
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        // The ListView is found inside the refresh layout by the platform list id.
        newsList = refreshLayout.findViewById(android.R.id.list);

        // Inflated without a parent; addFooterView attaches it below, and its no_more child
        // doubles as the end-of-feed label.
        loadingMoreNewsIndicator = inflater.inflate(R.layout.progress_footer, null, false);
        // show/hide manually
        loadingMoreNewsIndicator.setVisibility(View.GONE);

        // create our endless scroll listener
        // will notify presenter when user scrolled down
        // list
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onScrolledDown() {
                mPresenter.onScrollDown();
            }
        };

        newsList.setOnScrollListener(scrollListener);
        // add our "loading more id" view to the
        // very bottom of list
        newsList.addFooterView(loadingMoreNewsIndicator);

        refreshLayout.setOnRefreshListener(this);
        noNews = rootView.findViewById(R.id.no_news_view);
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    public NewsFragment() {
        // Required empty public constructor
    }

    public final void onNewsClick(NewsModel newsModel) {
        mPresenter.openNewsDetails(newsModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.rss_news_fragment, container, false);
        // initUI must run before showNews, which touches noNews, the footer and the scroll
        // listener.
        initUI(rootView, inflater);
        // Replays a list that arrived while there was no activity, then clears it so it is shown
        // only once.
        if (newsToShow != null) {
            showNews(newsToShow);
            newsToShow = null;
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (event != null) {
            // Guarded because onPause can run without a preceding onResume having created the
            // session.
            event.logSession(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page; showNews then resets the end-of-feed state.
        mPresenter.loadNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts loading only when nothing is shown yet, so returning to a filled list keeps it
        // without reloading.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
        event = new NewsListScreenSession();
    }

    @Override
    public void showLoadingMoreIndicator(boolean value) {
        loadingMoreNewsIndicator.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingNewsError(String alertText) {
        showCantLoadRssAlert(alertText);
    }

    @Override
    public void showMoreNews(ArrayList<NewsModel> news) {
        // if list is null or empty
        // set visible our "no more" view
        // it will appear in "loading more" footer.
        if (mAdapter == null || news == null || news.size() <= 0) {
            // A null or empty page, or no adapter yet, marks the end of the feed: scroll
            // notifications stop and the footer shows no_more until showNews resets both. For
            // example, an empty page after 40 loaded items stops further paging.
            scrollListener.setStopNotify(true);
            loadingMoreNewsIndicator.findViewById(R.id.no_more).setVisibility(View.VISIBLE);
        } else {
            // Appends the page after the current items.
            mAdapter.insert(news);
        }
    }

    @Override
    public void showNews(ArrayList<NewsModel> newsModels) {
        // Without an activity, the list is parked in newsToShow and shown when onCreateView runs.
        if (getActivity() == null) {
            newsToShow = newsModels;
            return;
        }

        // no news case
        if (newsModels.size() == 0) {
            // An empty list leaves the previous adapter contents in place and shows both the empty
            // label and an alert.
            noNews.setVisibility(View.VISIBLE);
            showCantLoadRssAlert(getString(R.string.news_not_found));
            return;
        }

        // hide no news anyway
        noNews.setVisibility(View.INVISIBLE);

        // hide no more label and reset scroll listener
        // we load new news so new scroll page started
        loadingMoreNewsIndicator.findViewById(R.id.no_more).setVisibility(View.INVISIBLE);
        // Re-enables paging that showMoreNews may have stopped.
        scrollListener.setStopNotify(false);

        // show list anyway
        newsList.setVisibility(View.VISIBLE);

        // check if adapter created
        if (mAdapter != null) {
            // An existing adapter is cleared and refilled; the first call creates the adapter and
            // attaches it to the list.
            mAdapter.updateContent(newsModels);
        } else {
            mAdapter = new RssAdapter(getActivity(), newsModels);
            newsList.setAdapter(mAdapter);
        }
    }

    @Override
    public void showNewsDetailsUI(String newsUrl) {
        Activity activity = getActivity();
        // The detail screen receives the page URL and the action bar label as string extras under
        // these keys.
        String actionBarExtraKey = getString(R.string.news_m_option);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_page_url_extra_key", newsUrl);
        intent.putExtra("action_bar_extra_key", actionBarExtraKey);
        activity.startActivity(intent);
    }

    @Override
    public void showRefreshIndicator(boolean value) {
        refreshLayout.setRefreshing(value);
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This method and the three below are no-ops; the refresh spinner, the footer and the alert
     * cover loading and error states on this screen.
     */
    @Override
    public void hideLoadingIndicator() {
        // do nothing
    }

    @Override
    public void showErrorMessage(String message) {
        // do nothing
    }

    @Override
    public void showLoadingIndicator(String tag) {
        // do nothing
    }

    @Override
    public void showLoadingIndicator() {
        // do nothing
    }

    /**
     * shows the load error alert unless one is already shown
     */
    private void showCantLoadRssAlert(String message) {
        // Skips the alert while the fragment is hidden or detached, so such errors are dropped
        // rather than queued.
        if (!isVisible() || getActivity() == null)
            return;

        // alertDialog stays non-null while a dialog is up, and OK or cancel clears it. So at most
        // one alert shows at a time, and later messages are dropped until it is dismissed.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialogBuilder(getActivity());
            builder.setTitle(R.string.news_failed_to_load);
            builder.setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) ->
                            alertDialog = null).setOnCancelListener(dialogInterface ->
                            alertDialog = null);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * An adapter that will populate the data of our RSS feed.
     */
    public class RssAdapter extends ArrayAdapter<NewsModel> {

        // size of cache to preload images
        public static final int NEWS_CACHE_SIZE = 10;

        /**
         * This is the same list object the ArrayAdapter stores its items in, so clear and insert
         * on the adapter change it too; getView reads it for prefetching.
         */
        private final ArrayList<NewsModel> mNews;

        public RssAdapter(Context context, ArrayList<NewsModel> data) {
            super(context, 0, data);
            mNews = data;
            preloadNewsImages(mNews);
        }

        private void preloadNewsImages(ArrayList<NewsModel> models) {
            // Prefetches at most NEWS_CACHE_SIZE images from the start of the given list: 4 items
            // fetch 4, and 25 items fetch 10.
            int recentNewsUrlsSize = models.size() < NEWS_CACHE_SIZE ? models.size() : NEWS_CACHE_SIZE;
            for (int i = 0; i < recentNewsUrlsSize; i++) {
                NewsModel newsModel = models.get(i);
                String imageUrl = newsModel.getImageUrl();
                // fetch loads the image into Picasso's cache without a target, so later binds can
                // display it sooner.
                Picasso.get().load(imageUrl).fetch();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // get news
            NewsModel news = getItem(position);

            // ListView passes a recycled row when it has one, so every field below is set on each
            // call to avoid showing an earlier item's data.
            if (convertView == null) {
                // create view if don't pass
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rss_news_item, parent, false);
            }

            TextView descriptionTV = convertView.findViewById(R.id.news_description);
            TextView titleTV = convertView.findViewById(R.id.news_title);
            ImageView avatarIV = convertView.findViewById(R.id.news_image);

            // load image
            String avatarUrl = news.getImageUrl();
            RequestCreator imageRequest = Picasso.get().load(avatarUrl);
            // No placeholder shows while loading; fit and centerCrop scale the image to the
            // ImageView's measured bounds.
            imageRequest.placeholder(null);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.into(avatarIV, null);

            // set date
            TextView dateTV = convertView.findViewById(R.id.rss_date);

            descriptionTV.setText(news.getDescription());
            titleTV.setText(news.getTitle());

            // set arrival time
            if (news.getPublicationTime() != null) {
                // The pattern gives an abbreviated month, day and year, then 12-hour time with
                // AM/PM, in the device's default locale.
                SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy | h:mm a");
                dateTV.setText(formatter.format(news.getPublicationTime()));
            } else {
                // Cleared explicitly so a recycled row does not keep an earlier item's date.
                dateTV.setText("");
            }

            // A new listener per bind ties the row to the item it shows now, not to the one shown
            // before recycling.
            convertView.setOnClickListener(new NewsItemClickListener(this, news));

            // preload images to cache
            int currentPosition = position + NEWS_CACHE_SIZE;
            boolean needPreload = mNews.size() > currentPosition;
            if (needPreload) {
                NewsModel nextNewsModel = mNews.get(currentPosition);
                Picasso.get().load(nextNewsModel.getImageUrl()).fetch();
            }

            return convertView;
        }

        public void insert(ArrayList<NewsModel> newsItems) {
            for (NewsModel newsModel : newsItems) {
                // Each item is inserted at the current end, so feed order is kept.
                insert(newsModel, getCount());
            }

            // Prefetches images for the first NEWS_CACHE_SIZE of the new items only.
            preloadNewsImages(newsItems);
        }

        public void updateContent(ArrayList<NewsModel> newsItems) {
            // clear empties the shared backing list, then the new items are appended through
            // insert.
            clear();
            insert(newsItems);
            notifyDataSetChanged();
        }

        /**
         * Gives code that holds only the adapter a reference to the owning fragment.
         */
        public final NewsFragment fragment = NewsFragment.this;
    }
}
