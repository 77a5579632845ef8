package app.injection;

import javax.inject.Provider;

/**
 * Hands out a new AddDrasaTraSubcomponentFactory, bound to the component, on every get.
 */
public class DataSourceProvider implements Provider {

  public final DaggerAppComponent source;

  public DataSourceProvider(DaggerAppComponent appComponent) {
    this.source = appComponent;
  }

  @Override
  public Object get() {
    // Each call builds a new factory; none is cached.
    return new DaggerAppComponent.AddDrasaTraSubcomponentFactory(source.self, null);
  }

}
