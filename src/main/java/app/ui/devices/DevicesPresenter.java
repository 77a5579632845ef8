/*
 * Presenter contract for the devices screen: adding a device, and opening one by its position in
 * the displayed list.
 */
package app.ui.devices;

import mvp.base.Presenter;

public interface DevicesPresenter extends Presenter<DevicesView> {
    void addDevice();

    void openDevice(int position);
}
