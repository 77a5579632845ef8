/*
 * Actions offered by the user info screen's presenter, which is bound to a SettingsView through
 * CardsPresenter.
 */
package app.device.main;

import app.account.PaymentInfo;
import app.payments.cards.ui.CardsPresenter;

public interface HomeView extends CardsPresenter<SettingsView> {
    void showAction();

    void requestPasswordReset();

    void showDevice(PaymentInfo paymentInfo);

    void showRetry();

    void showSecondary();

    void onRefresh();

    void showDialog();
}
