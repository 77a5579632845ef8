/*
 * Screen states: loading, error, unavailable, or the user's name and email.
 */
package app.device.setup;

import mvp.base.BaseView;

public interface DeviceDetailView extends BaseView {
    void showError();

    void showCharging(String userName, String userEmail);

    void showLoading();

    void showUnavailable();
}
