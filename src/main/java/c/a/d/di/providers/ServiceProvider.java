/*
 * Returns a new SetupDoneNavigator on every get. The module is only null-checked and takes no part
 * in building it.
 */
package c.a.d.di.providers;

import java.util.Objects;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
  public final SetupDoneHelper module;

  public ServiceProvider(SetupDoneHelper module) {
    this.module = module;
  }

  @Override public Object get() {
    Objects.requireNonNull(this.module);
    SetupDoneNavigator setupDoneNavigator =
      new SetupDoneNavigator();

    return setupDoneNavigator;
  }
}
