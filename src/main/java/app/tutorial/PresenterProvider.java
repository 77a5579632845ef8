/*
 * Dagger factory that builds a new TutorialPresenterImpl on each get call, using the flag from the
 * injected boolean provider.
 */
package app.tutorial;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterProvider implements Factory {
  public final Provider<Boolean> booleanProvider;

  public PresenterProvider(Provider<Boolean> booleanProvider) {
    this.booleanProvider = booleanProvider;
  }

  @Override
  public Object get() {
    // Auto-unboxing here throws if the provider returns null.
    boolean showAlertFlag = booleanProvider.get();
    return new TutorialPresenterImpl(showAlertFlag);
  }
}
