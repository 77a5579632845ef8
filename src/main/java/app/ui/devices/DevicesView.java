/*
 * View contract that the devices presenter drives: navigating to device settings or to new-device
 * setup, and showing either device names or an empty state.
 */
package app.ui.devices;

import mvp.base.BaseView;

import java.util.ArrayList;

public interface DevicesView extends BaseView {
    void openDeviceSettings(String deviceId);

    void openNewDeviceSetup();

    void showDevices(ArrayList<String> deviceNames);

    void showEmptyState();
}
