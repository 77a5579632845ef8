/*
 * Bundles what the car-pick dialog and its listeners need; refreshAction is set after construction
 * and may stay null.
 */
package app.device.add;

import android.app.Activity;

import app.box.cache.Connection;
import app.box.cache.DeviceInfo;

public class CarSelectionState{
  public Activity activity;
  public DeviceInfo deviceInfo;
  public Connection device;
  public Runnable refreshAction;

  public CarSelectionState(Activity activity, Connection device, DeviceInfo deviceInfo) {
    this.activity = activity;
    this.device = device;
    this.deviceInfo = deviceInfo;
  }
}
