package app.obriza.news.list;

import app.api.v2.news.NewsRepository;
import app.fileupload.provider.NewsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new list presenter on every get; the field names do not describe the held types.
 */
public final class NewsPresenterFactory implements Factory<NewsListPresenterImpl> {
    public final Provider<NewsRepository> deviceInfo;
    public final Provider<NewsMapper> articleRepository;

    public NewsPresenterFactory(Provider<NewsRepository> provider, Provider<NewsMapper> provider2) {
        this.deviceInfo = provider;
        this.articleRepository = provider2;
    }

    @Override // javax.inject.Provider
    public NewsListPresenterImpl get() {
        NewsRepository newsRepository = this.deviceInfo.get();
        NewsMapper newsMapper = this.articleRepository.get();
        return new NewsListPresenterImpl(newsRepository, newsMapper);
    }
}
