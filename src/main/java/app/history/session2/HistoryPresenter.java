/*
 * Presenter contract for the history screen, adding session clicks and pull-to-refresh to the base
 * presenter.
 */
package app.history.session2;

import mvp.base.Presenter;

public interface HistoryPresenter extends Presenter<HistoryView> {
    void onSessionClick(ChargingSession chargingSession);

    void onRefresh();
}
