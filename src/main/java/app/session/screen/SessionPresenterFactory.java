package app.session.screen;

import app.settings2.DeviceSettings;

public final class SessionPresenterFactory
  implements h.c.c_2
{
  public final j.a.a<DeviceSettings> repositoryProvider;
  
  public SessionPresenterFactory(j.a.a<DeviceSettings> paramProvider)
  {
    repositoryProvider = paramProvider;
  }
  
  /**
   * Each call takes a repository from the provider and builds a new presenter.
   */
  @Override
  public Object get()
  {
    DeviceSettings dataRepository = this.repositoryProvider.get();
    return new ExperienceSwitcherPresenterImpl(dataRepository);
  }
}
