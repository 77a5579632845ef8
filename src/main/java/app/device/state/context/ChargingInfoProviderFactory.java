/*
 * Factory that builds a new ContextHolder around the Context from its provider on every get(); it
 * never caches the holder.
 */
package app.device.state.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargingInfoProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ChargingInfoProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    return new ContextHolder(context);
  }
}
