/*
 * Sets RssNewsActivity.mNewsPresenter from a Provider. injectMembers fetches a value from the
 * provider on each call, while injectMNewsPresenter assigns a presenter the caller already has.
 */
package com.renlario.drasatra.rss;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RssNewsActivity_MembersInjector implements MembersInjector<RssNewsActivity> {
  private final Provider<NewsPresenter> mNewsPresenterProvider;

  public RssNewsActivity_MembersInjector(Provider<NewsPresenter> mNewsPresenterProvider) {
    this.mNewsPresenterProvider = mNewsPresenterProvider;
  }

  public static MembersInjector<RssNewsActivity> create(
      Provider<NewsPresenter> mNewsPresenterProvider) {
    return new RssNewsActivity_MembersInjector(mNewsPresenterProvider);
  }

  @Override
  public void injectMembers(RssNewsActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on how
    // that provider is scoped.
    injectMNewsPresenter(instance, mNewsPresenterProvider.get());
  }

  public static void injectMNewsPresenter(
      RssNewsActivity instance, NewsPresenter mNewsPresenter) {
    instance.mNewsPresenter = mNewsPresenter;
  }
}
