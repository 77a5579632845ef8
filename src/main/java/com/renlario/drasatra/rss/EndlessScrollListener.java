package com.renlario.drasatra.rss;

import android.widget.AbsListView;

/**
 * A class that is an implementation of a {@link android.widget.AbsListView.OnScrollListener}
 * which will notify when the list is scrolled to the bottom.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {


    // The minimum number of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 2;
    private int previousTotal = 0;
    private boolean loading = true;

    // mark if we should stop notify even if user scrolled down
    private boolean stopNotify = false;

    /**
     * Callback method to be invoked when the list is scrolled to the bottom
     */
    public abstract void onScrolledDown();

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (stopNotify) {
            return;
        }

        // Fires when at most visibleThreshold rows remain below the visible ones, e.g. 20 items, 5
        // visible, first at 13: 15 <= 15. It repeats on every scroll callback in that range and
        // also fires on an empty list.
        if (totalItemCount - visibleItemCount <= firstVisibleItem
                + visibleThreshold) {
            onScrolledDown();
        }
    }

    /**
     * While true, onScroll returns without notifying.
     */
    public void setStopNotify(boolean stopNotify) {
        this.stopNotify = stopNotify;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do nothing
    }

}
