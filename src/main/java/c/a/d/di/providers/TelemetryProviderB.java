/*
 * Creates a new TelemetryReporter from the provided Context on every get, the same way
 * TelemetryProviderA builds its store. The marker must be non-null, but the context goes
 * unchecked.
 */
package c.a.d.di.providers;

import android.content.Context;

import i.d.a.g.c.a.d.TelemetryReporter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TelemetryProviderB implements Factory {
  public final Marker2 marker;
  public final Provider<Context> contextProvider;

  public TelemetryProviderB(Marker2 marker, Provider<Context> contextProvider) {
    this.marker = marker;
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    Marker2 marker = this.marker;
    Context context = contextProvider.get();

    if (marker == null) {
      throw new NullPointerException();
    }
    return new TelemetryReporter(context);

  }
}
