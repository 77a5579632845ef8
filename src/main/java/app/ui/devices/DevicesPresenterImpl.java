/*
 * Loads connections from BoxManager whenever a view is attached, sorts them by name, and pushes
 * either their names or an empty state to that view. The list is kept in devices, so a position
 * that openDevice receives from the view indexes the same sorted order.
 */
package app.ui.devices;

import app.box.cache.BoxManager;
import app.box.cache.Connection;

import java.util.ArrayList;
import java.util.Collections;

public class DevicesPresenterImpl implements DevicesPresenter {
    public ArrayList<Connection> devices;

    public DevicesView view;

    public BoxManager repository;

    public DevicesPresenterImpl(BoxManager repository) {
        this.repository = repository;
    }

    @Override
    public void addDevice() {
        view.openNewDeviceSetup();
    }

    @Override
    public void openDevice(int position) {
        // position must fall within the list loaded by the most recent takeView; an out-of-range
        // value throws IndexOutOfBoundsException.
        String deviceId = this.devices.get(position).getId();
        view.openDeviceSettings(deviceId);
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void takeView(Object view) {
        this.view = (DevicesView) view;
        // Devices are loaded and sorted on every takeView, so boxes added or removed meanwhile show.
        devices = repository.getBoxes();
        // Sorting happens before the names are collected, so each displayed row index matches the
        // index into devices that openDevice uses.
        Collections.sort(devices, new DeviceNameComparator(this));
        // An empty box list shows the empty state rather than an empty list.
        if (devices.isEmpty()) {
            this.view.showEmptyState();
        } else {
            ArrayList<String> deviceNames = new ArrayList<>();
            for (Connection box : devices) {
                deviceNames.add(box.getName());
            }
            this.view.showDevices(deviceNames);
        }
    }
}
