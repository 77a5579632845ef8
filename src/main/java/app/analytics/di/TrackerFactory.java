/*
 * Dagger factory that creates an analytics tracker from the application's GoogleAnalytics
 * instance, configured from the b2b_global_tracker XML resource.
 */
package app.analytics.di;

import android.app.Application;

import com.renlario.juicenetenterprise.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class TrackerFactory implements Factory<Tracker> {
  public final AnalyticsModule module;

  public final Provider<Application> applicationProvider;

  public TrackerFactory(AnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Tracker get() {
    Application application = applicationProvider.get();
    // newTracker is called on each get(), so each call yields a tracker built from the same XML
    // configuration.
    Tracker tracker = GoogleAnalytics.getInstance(application).newTracker(R.xml.b2b_global_tracker);
    // Fails at once with a NullPointerException rather than letting a null tracker reach the
    // classes that depend on it.
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
