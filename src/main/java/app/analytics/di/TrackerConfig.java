package app.analytics.di;

import app.settings2.DeviceSettings;

import com.google.android.gms.analytics.Tracker;

/**
 * Pairs the analytics tracker with device settings as one injected value.
 */
public class TrackerConfig {
  public Tracker tracker;
  public DeviceSettings settings;

  public TrackerConfig(Tracker tracker, DeviceSettings settings) {
    this.tracker = tracker;
    this.settings = settings;
  }
}
