/*
 * Dagger factory that builds a news details presenter for a single article on every get, combining
 * the injected article id with the news repository.
 */
package app.obriza.news.details;

import app.api.v2.news.NewsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleFactory implements Factory<NewsDetailsPresenterImpl> {
    public final Provider<Integer> articleId;
    public final Provider<NewsRepository> newsRepositoryProvider;

    public ArticleFactory(Provider<Integer> provider, Provider<NewsRepository> provider2) {
        this.articleId = provider;
        this.newsRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public NewsDetailsPresenterImpl get() {
        // Unboxing throws NullPointerException if the provider yields null; any integer, including
        // -1, is passed on without checking.
        int id = this.articleId.get().intValue();
        NewsRepository newsRepository = this.newsRepositoryProvider.get();
        return new NewsDetailsPresenterImpl(id, newsRepository);
    }
}
