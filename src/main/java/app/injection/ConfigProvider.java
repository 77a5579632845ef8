/*
 * Returns a new DeviceDetailsFragmentInjectorFactory on every get, built from the subcomponent's
 * component and self references with null as its third argument.
 */
package app.injection;

import javax.inject.Provider;

public class ConfigProvider implements Provider {

  public final DaggerAppComponent.DeviceDetailsSubcomponent source;

  public ConfigProvider(DaggerAppComponent.DeviceDetailsSubcomponent deviceDetailsSubcomponent) {
    this.source = deviceDetailsSubcomponent;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.DeviceDetailsFragmentInjectorFactory(source.component, source.self, null);
  }

}
