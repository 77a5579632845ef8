/*
 * Presenter contract that supplies the public and home history fragments the view shows either in
 * tabs or alone.
 */
package app.charging.history;

import app.history.session2.HistoryFragment;
import app.history.session2.RecentPageFragment;
import mvp.base.Presenter;

public interface ChargingHistoryPresenter extends Presenter<ChargingHistoryView> {

    HistoryFragment getPublicCharging();

    RecentPageFragment getHomeCharging();

}
