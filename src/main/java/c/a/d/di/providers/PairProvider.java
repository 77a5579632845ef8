package c.a.d.di.providers;

import app.enterprise.common.EnterpriseConfig;

import dagger.internal.Factory;

/**
 * Creates a new EnterpriseConfig, with its default menu item, on every call.
 */
public final class PairProvider implements Factory {
  public PairProvider() {
  }

  @Override public Object get() {
    return new EnterpriseConfig();
  }

  /**
   * INSTANCE is created when Holder is first accessed, not when PairProvider is.
   */
  public static final class Holder {
    public static final PairProvider INSTANCE = new PairProvider();
  }
}
