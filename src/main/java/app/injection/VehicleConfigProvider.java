package app.injection;

import javax.inject.Provider;

/**
 * Hands out a new ChargeHistorySubcomponentFactory on every get.
 */
public class VehicleConfigProvider implements Provider {

  public final AppComponent2.ScannerInjector source;

  public VehicleConfigProvider(AppComponent2.ScannerInjector scannerInjector) {
    this.source = scannerInjector;
  }

  @Override
  public Object get() {
    // The factory takes the parent component first and then this injector.
    return new AppComponent2.ChargeHistorySubcomponentFactory(source.component, source.self, null);
  }

}
