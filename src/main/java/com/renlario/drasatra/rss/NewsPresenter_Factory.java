/*
 * Builds a new NewsPresenter on each get() from three providers. The view and url go to the
 * constructor. The presenter then registers itself with the view and receives its NewsFactory.
 */
package com.renlario.drasatra.rss;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.View> rssNewsPageProvider;

  private final Provider<String> newsUrlProvider;

  private final Provider<NewsFactory> newsFactoryProvider;

  public NewsPresenter_Factory(
      Provider<NewsContract.View> rssNewsPageProvider,
      Provider<String> newsUrlProvider,
      Provider<NewsFactory> newsFactoryProvider) {
      this.rssNewsPageProvider = rssNewsPageProvider;
      this.newsUrlProvider = newsUrlProvider;
      this.newsFactoryProvider = newsFactoryProvider;
  }

  @Override
  public NewsPresenter get() {
      NewsPresenter instance = newInstance(rssNewsPageProvider.get(), newsUrlProvider.get());
      // Runs before the factory is set, so during setPresenter the view holds a presenter whose
      // newsFactory is still null. A view that started loading inside setPresenter would hit that
      // null.
      NewsPresenter_MembersInjector.injectSetupListeners(instance);
      NewsPresenter_MembersInjector.injectSetNewsFactory(instance, newsFactoryProvider.get());
      return instance;
  }

  public static NewsPresenter_Factory create(
          Provider<NewsContract.View> rssNewsPageProvider,
          Provider<String> newsUrlProvider,
          Provider<NewsFactory> newsFactoryProvider) {
      return new NewsPresenter_Factory(rssNewsPageProvider, newsUrlProvider, newsFactoryProvider);
  }

  public static NewsPresenter newInstance(NewsContract.View newsView, String newsUrl) {
      return new NewsPresenter(newsView, newsUrl);
  }
}
