/*
 * View contract for the user info screen on top of CardsListView. It covers progress and refresh
 * state, empty, error and logged-out states, messages, name and payment info display, and
 * sign-out.
 */
package app.device.main;

import app.account.PaymentInfo;
import app.payments.cards.ui.CardsListView;

public interface SettingsView extends CardsListView {
    void hideProgress();

    void showEmpty();

    void showLoggedOut();

    void setRefreshing(boolean refreshing);

    void showError(String message);

    void showMessage(String message);

    void showDeviceModel(PaymentInfo paymentInfo);

    void showName(String name);

    void showProgress();

    void signOut();
}
