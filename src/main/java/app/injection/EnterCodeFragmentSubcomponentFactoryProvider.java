/*
 * Builds factories on demand from the scanner injector given at construction, so every factory
 * shares that injector's component and self.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Hands out a new EnterCodeFragmentSubcomponentFactory on every get.
 */
public class EnterCodeFragmentSubcomponentFactoryProvider implements Provider {

  /**
   * Public and final, so the same injector backs each get.
   */
  public final DaggerAppComponent.ScannerInjector source;

  public EnterCodeFragmentSubcomponentFactoryProvider(DaggerAppComponent.ScannerInjector scannerInjector) {
    this.source = scannerInjector;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.EnterCodeFragmentSubcomponentFactory(source.component, source.self, null);
  }

}
