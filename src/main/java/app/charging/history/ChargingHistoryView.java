/*
 * View contract that lets the presenter choose between the two-tab pager and a single public or
 * home fragment.
 */
package app.charging.history;

import app.history.session2.HistoryFragment;
import app.history.session2.RecentPageFragment;
import mvp.base.BaseView;

public interface ChargingHistoryView extends BaseView {
    void showPagerTabs();

    void showPublicCharging(HistoryFragment fragment);

    void showHomeCharging(RecentPageFragment fragment);

}
