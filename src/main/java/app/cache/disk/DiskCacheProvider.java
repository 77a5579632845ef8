/*
 * Dagger factory that holds a CacheSettings and a Context provider. Each get call pulls a Context,
 * requires the settings to be non-null and returns a new DateFormatter built from that Context.
 */
package app.cache.disk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class DiskCacheProvider implements Factory {
  public final CacheSettings settings;
  public final Provider<Context> contextProvider;

  public DiskCacheProvider(CacheSettings settings,
       Provider<Context> contextProvider) {
    this.settings = settings;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    CacheSettings settings = this.settings;
    Context context = contextProvider.get();
    // With null settings this throws NullPointerException, although the settings take no other
    // part in building the result.
    Objects.requireNonNull(settings);
    return new DateFormatter(context);
  }
}
