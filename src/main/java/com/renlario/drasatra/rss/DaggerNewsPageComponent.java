/*
 * Supplies a NewsPage with a NewsPresenter built from a NewsPresenterModule and the app-wide
 * AppComponent. Both dependencies go in through the Builder and are checked in build. inject then
 * creates a presenter from the module's view and URL, runs its listener setup and news-factory
 * injection, and assigns it to the page's mNewsPresenter field.
 */
package com.renlario.drasatra.rss;

import app.core.AppComponent;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerNewsPageComponent implements NewsPageComponent {
    private final AppComponent applicationComponent;

    private final NewsPresenterModule newsPresenterModule;

    private final DaggerNewsPageComponent newsPageComponent = this;

    private DaggerNewsPageComponent(
            NewsPresenterModule newsPresenterModuleParam,
            AppComponent applicationComponentParam) {

        this.newsPresenterModule = newsPresenterModuleParam;
        this.applicationComponent = applicationComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    private NewsPage injectNewsPage(NewsPage instance) {
        // No presenter is cached here; every inject call goes through newsPresenter and gets a
        // separately built one.
        NewsPage_MembersInjector.injectMNewsPresenter(instance, newsPresenter());
        return instance;
    }

    private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
        NewsPresenter_MembersInjector.injectSetupListeners(instance);
        // The factory must come back non-null from AppComponent, or this throws
        // NullPointerException with the given message.
        NewsPresenter_MembersInjector.injectSetNewsFactory(instance, Objects.requireNonNull(applicationComponent.getNewsFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private NewsPresenter newsPresenter() {
        return injectNewsPresenter(
                NewsPresenter_Factory.newInstance(
                        NewsPresenterModule_ProvideTasksContractViewFactory.provideTasksContractView(
                                newsPresenterModule),
                        NewsPresenterModule_ProvideNewsUrlFactory.provideNewsUrl(newsPresenterModule)));
    }

    @Override
    public void inject(NewsPage newsPage) {
        injectNewsPage(newsPage);
    }

    public static final class Builder {
        private NewsPresenterModule newsPresenterModule;

        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder newsPresenterModule(NewsPresenterModule newsPresenterModuleParam) {
            // Rejects null immediately, so the build check below only trips for a dependency that
            // was never set.
            this.newsPresenterModule = Objects.requireNonNull(newsPresenterModuleParam);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Objects.requireNonNull(applicationComponentParam);
            return this;
        }

        public NewsPageComponent build() {
            // Throws IllegalStateException naming the missing class if either setter was skipped.
            Preconditions.checkBuilderRequirement(newsPresenterModule, NewsPresenterModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerNewsPageComponent(newsPresenterModule, applicationComponent);
        }
    }
}
