/*
 * Dagger factory whose get builds a new JwtDecoder on each call; InstanceHolder keeps one shared
 * factory instance.
 */
package app.cache;

import dagger.internal.Factory;

public final class CacheProvider implements Factory {

  @Override
  public Object get() {
    return new JwtDecoder();
  }

  public static final class InstanceHolder {
    public static final CacheProvider INSTANCE = new CacheProvider();
  }
}
