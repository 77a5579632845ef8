/*
 * Dagger factory that combines a news repository and a news mapper into a news list presenter. It
 * fetches both dependencies in order inside each call and keeps no reference to what it returns.
 */
package app.obriza.news.list;

import app.api.v2.news.NewsRepository;
import app.fileupload.provider.NewsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new list presenter on every get.
 */
public final class NewsPresenterFactory implements Factory<NewsListPresenterImpl> {
    public final Provider<NewsRepository> newsRepositoryProvider;
    public final Provider<NewsMapper> newsMapperProvider;

    public NewsPresenterFactory(Provider<NewsRepository> provider, Provider<NewsMapper> provider2) {
        this.newsRepositoryProvider = provider;
        this.newsMapperProvider = provider2;
    }

    @Override // javax.inject.Provider
    public NewsListPresenterImpl get() {
        // Each dependency is taken from its provider per call, so the provider's own scoping
        // decides whether instances are shared.
        NewsRepository newsRepository = this.newsRepositoryProvider.get();
        NewsMapper newsMapper = this.newsMapperProvider.get();
        return new NewsListPresenterImpl(newsRepository, newsMapper);
    }
}
