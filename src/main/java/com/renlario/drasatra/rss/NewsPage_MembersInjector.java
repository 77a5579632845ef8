/*
 * Fills the mNewsPresenter field of an existing NewsPage with a presenter from the Provider given
 * at construction. injectMembers asks that provider for a value on every call. The static
 * injectMNewsPresenter assigns a presenter the caller already holds.
 */
package com.renlario.drasatra.rss;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPage_MembersInjector implements MembersInjector<NewsPage> {
  private final Provider<NewsPresenter> mNewsPresenterProvider;

  public NewsPage_MembersInjector(Provider<NewsPresenter> mNewsPresenterProvider) {
    this.mNewsPresenterProvider = mNewsPresenterProvider;
  }

  public static MembersInjector<NewsPage> create(Provider<NewsPresenter> mNewsPresenterProvider) {
    return new NewsPage_MembersInjector(mNewsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsPage instance) {
    injectMNewsPresenter(instance, mNewsPresenterProvider.get());
  }

  public static void injectMNewsPresenter(NewsPage instance, NewsPresenter mNewsPresenter) {
    instance.mNewsPresenter = mNewsPresenter;
  }
}
