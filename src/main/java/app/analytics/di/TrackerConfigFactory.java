/*
 * Dagger factory that builds a new TrackerConfig on each get() by taking one Tracker and one
 * DeviceSettings from its two providers.
 */
package app.analytics.di;

import app.settings2.DeviceSettings;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerConfigFactory implements Factory<TrackerConfig> {
  public final AnalyticsModule module;

  public final Provider<Tracker> trackerProvider;

  public final Provider<DeviceSettings> settingsProvider;

  public TrackerConfigFactory(AnalyticsModule module, Provider<Tracker> trackerProvider,
      Provider<DeviceSettings> settingsProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TrackerConfig get() {
    // The providers are asked at call time, so whether configs share a tracker or settings
    // instance depends on how those providers are scoped, not on this factory.
    return new TrackerConfig(trackerProvider.get(), settingsProvider.get());
  }
}
