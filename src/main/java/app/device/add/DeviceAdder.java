/*
 * Adds a device by id through the app-wide device store and reports progress to a listener.
 * addDevice stops at onDeviceAlreadyExists when the id is already stored and reports
 * onAddFailed(null) when the store cannot build the device. Otherwise it starts a string fetch
 * whose outcome goes to AddUnitResultCallback. attachSelectedDevice activates the store's current
 * device, starts a flag fetch handled by AddDeviceResultCallback, and calls onDeviceSelected right
 * after starting that fetch, not from its result.
 */
package app.device.add;

import android.os.CountDownTimer;

import app.box.cache.BoxManager;
import app.box.cache.Connection;
import app.box.cache.MisaRelDevice;
import app.core.BaseApplication2;

public class DeviceAdder {
  public DeviceAdderListener listener;
  public BoxManager deviceStore;
  public Long lastAttemptTime = null;
  public String pendingDeviceId;
  public CountDownTimer retryTimer;

  public interface DeviceAdderListener {
    void showError(Connection connection, String message);
    void onDeviceAlreadyExists(Connection connection);
    void onDeviceReady(Connection connection);
    void onDeviceSelected(Connection connection);
    void onFinished();
    void onAddFailed(String message);
  }

  public DeviceAdder(DeviceAdderListener listener) {
    this.listener = listener;
    deviceStore = BaseApplication2.getDeviceStore();
  }

  public void addDevice(String deviceId, String deviceType) {
    Connection connection = this.deviceStore.getBoxById(deviceId);

    if (connection != null){
      listener.onDeviceAlreadyExists(deviceStore.getBoxById(deviceId));
      return;
    }
    // Remembered before building, so it is set even when the build fails.
    pendingDeviceId = deviceId;

    // creates the device and keeps it as the store's current one; null when it cannot be created
    MisaRelDevice building = deviceStore.buildDevice(deviceId, null);

    if (building == null) {
      listener.onAddFailed(null);
      AppLog.warn("Internal error: cannot add MisaRel Device");
      return;
    }

    building.fetchString(building.deviceId, new AddUnitResultCallback(this, building));
  }


  public void attachSelectedDevice() {
    Connection selected = this.deviceStore.activateCurrent(null);

    if(selected == null)
      return;

    selected.fetchFlag(new AddDeviceResultCallback(this));

    listener.onDeviceSelected(selected);
  }
}
