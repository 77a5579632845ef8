/*
 * Presenter for the device-detail screen with two user actions: showDetails and dismiss.
 */
package app.device.setup;

import mvp.base.Presenter;

public interface DeviceDetailPresenter extends Presenter<DeviceDetailView> {
    void showDetails();

    void dismiss();
}
