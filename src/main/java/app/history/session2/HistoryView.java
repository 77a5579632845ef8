/*
 * Calls the history presenter makes on its screen: loading state, error alerts, toast messages,
 * the session list and totals, and navigation to session details or charging.
 */
package app.history.session2;

import app.charger.ChargerSummary;

import java.util.List;

import mvp.base.BaseView;

public interface HistoryView extends BaseView {
    void hideLoading();

    void openCharging(ChargerSummary chargerSummary, ChargingSession chargingSession);

    void openSessionDetails(ChargingSession chargingSession);

    void showHistoryError(String message);

    void showLoadError();

    void showLoading();

    void showMessage(String message);

    void showSessions(List<ChargingSession> list);

    /**
     * cost pairs an amount with the value that HistoryFragment passes to getCurrencySymbol.
     */
    void showTotals(double energy, double hours, kotlin.Pair<Double, String> cost);
}
