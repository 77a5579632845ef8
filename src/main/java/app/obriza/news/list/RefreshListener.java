/*
 * Swipe-to-refresh handler that, each time the user pulls to refresh, asks the news list
 * fragment's current presenter to reload the news.
 */
package app.obriza.news.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsListFragment fragment;

    public RefreshListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.getMPresenter().refreshNews();
    }
}
