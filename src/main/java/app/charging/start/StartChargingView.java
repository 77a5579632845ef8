package app.charging.start;

import app.charger.ChargerSummary;
import app.charger.Price;
import app.history.session2.ChargingSession;
import mvp.base.BaseView;

/**
 * Screen contract for starting a charge. It adds station, session, countdown, error and progress
 * callbacks to BaseView.
 */
public interface StartChargingView extends BaseView {
    void showStationDetails(final ChargingSession session, final ChargerSummary station);

    void showSessionInfo(Price cost);

    void showSessionDetails(String sessionId, ChargerSummary station);

    void showSessionStatus(String sessionId, ChargerSummary station, String status);

    void showCountdown();

    void showError(String message);

    void hideProgress();
}
