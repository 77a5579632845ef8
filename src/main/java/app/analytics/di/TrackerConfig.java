/*
 * Pairs an analytics tracker with the device settings read when screen hits are sent; both fields
 * are public and can be reassigned after construction.
 */
package app.analytics.di;

import app.settings2.DeviceSettings;

import com.google.android.gms.analytics.Tracker;

public class TrackerConfig {
  public Tracker tracker;
  /** Supplies custom dimension 1 of every screen hit. */
  public DeviceSettings dimensionSource;

  public TrackerConfig(Tracker tracker, DeviceSettings settings) {
    this.tracker = tracker;
    this.dimensionSource = settings;
  }
}
