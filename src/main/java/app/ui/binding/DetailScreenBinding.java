/*
 * Plain holder for a detail screen's views: two scroll containers, a list, a button, two texts and
 * two nested panel objects. It has no root accessor and no lookup, so the caller supplies every
 * view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.panel.SummaryPanel;

public final class DetailScreenBinding {

    public final SummaryPanel summaryPanel;

    public final LoginFormBinding statusPanel;

    public final RecyclerView list;

    public final Button actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final NestedScrollView scrollView;

    public final NestedScrollView bottomScrollView;

    /**
     * Arguments come in a different order from the fields; each one is copied as is, with no null
     * check.
     */
    public DetailScreenBinding(NestedScrollView scrollView2, TextView titleView2,
            TextView subtitleView2, SummaryPanel summaryPanel2,
            LoginFormBinding statusPanel2, NestedScrollView bottomScrollView2,
            Button actionButton2, RecyclerView list2) {

        scrollView = scrollView2;
        titleView = titleView2;
        subtitleView = subtitleView2;
        summaryPanel = summaryPanel2;
        statusPanel = statusPanel2;
        bottomScrollView = bottomScrollView2;
        actionButton = actionButton2;
        list = list2;
    }

}
