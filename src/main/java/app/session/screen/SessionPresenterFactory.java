/*
 * Dagger factory that builds a fresh ExperienceSwitcherPresenterImpl on every get call, passing it
 * whatever DeviceSettings the provider returns at that moment.
 */
package app.session.screen;

import app.settings2.DeviceSettings;

public final class SessionPresenterFactory
  implements dagger.internal.Factory
{
  public final javax.inject.Provider<DeviceSettings> repositoryProvider;
  
  public SessionPresenterFactory(javax.inject.Provider<DeviceSettings> paramProvider)
  {
    repositoryProvider = paramProvider;
  }
  
  @Override
  public Object get()
  {
    DeviceSettings dataRepository = this.repositoryProvider.get();
    return new ExperienceSwitcherPresenterImpl(dataRepository);
  }
}
