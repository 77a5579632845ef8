/*
 * Runs the two setup steps on an already built NewsPresenter: setupListeners, which hands the
 * presenter to its view, then setNewsFactory with a value from the provider. The static methods
 * let NewsPresenter_Factory apply the same steps, in the same order, to a presenter it has just
 * constructed.
 */
package com.renlario.drasatra.rss;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<NewsFactory> newsFactoryProvider;

  public NewsPresenter_MembersInjector(Provider<NewsFactory> newsFactoryProvider) {
    this.newsFactoryProvider = newsFactoryProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<NewsFactory> newsFactoryProvider) {
    return new NewsPresenter_MembersInjector(newsFactoryProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    injectSetupListeners(instance);
    injectSetNewsFactory(instance, newsFactoryProvider.get());
  }

  public static void injectSetupListeners(NewsPresenter instance) {
    instance.setupListeners();
  }

  public static void injectSetNewsFactory(
      NewsPresenter instance, NewsFactory newsFactory) {
    instance.setNewsFactory(newsFactory);
  }
}
