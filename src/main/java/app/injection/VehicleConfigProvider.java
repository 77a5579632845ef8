package app.injection;

import javax.inject.Provider;

/**
 * Hands out a new ChargeHistorySubcomponentFactory on every get.
 */
public class VehicleConfigProvider implements Provider {

  public final DaggerAppComponent.ScannerInjector source;

  public VehicleConfigProvider(DaggerAppComponent.ScannerInjector scannerInjector) {
    this.source = scannerInjector;
  }

  @Override
  public Object get() {
    // The factory takes the parent component first and then this injector.
    return new DaggerAppComponent.ChargeHistorySubcomponentFactory(source.component, source.self, null);
  }

}
