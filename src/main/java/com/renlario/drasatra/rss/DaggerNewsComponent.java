/*
 * Supplies an RssNewsActivity with a NewsPresenter assembled from a NewsPresenterModule and the
 * app-wide AppComponent. The Builder collects both dependencies, and build checks that each was
 * given. inject then builds a presenter from the module's view and URL, applies its member
 * injections and assigns it to the activity.
 */
package com.renlario.drasatra.rss;

import app.core.AppComponent;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerNewsComponent implements NewsComponent {
    private final AppComponent applicationComponent;

    private final NewsPresenterModule newsPresenterModule;

    private final DaggerNewsComponent newsComponent = this;

    private DaggerNewsComponent(
            NewsPresenterModule newsPresenterModuleParam,
            AppComponent applicationComponentParam) {

        this.newsPresenterModule = newsPresenterModuleParam;
        this.applicationComponent = applicationComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs listener setup, then sets the news factory from AppComponent; a null factory throws
     * NullPointerException with this message instead of being stored.
     */
    private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
        NewsPresenter_MembersInjector.injectSetupListeners(instance);
        NewsPresenter_MembersInjector.injectSetNewsFactory(instance, Objects.requireNonNull(applicationComponent.getNewsFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RssNewsActivity injectRssNewsActivity(RssNewsActivity instance) {
        // newsPresenter is called for every inject, and this component keeps no cached presenter.
        RssNewsActivity_MembersInjector.injectMNewsPresenter(instance, newsPresenter());
        return instance;
    }

    /**
     * The module supplies both constructor arguments, the contract view and the news URL, before
     * member injection runs.
     */
    private NewsPresenter newsPresenter() {
        return injectNewsPresenter(
                NewsPresenter_Factory.newInstance(
                        NewsPresenterModule_ProvideTasksContractViewFactory.provideTasksContractView(
                                newsPresenterModule),
                        NewsPresenterModule_ProvideNewsUrlFactory.provideNewsUrl(newsPresenterModule)));
    }

    @Override
    public void inject(RssNewsActivity rssNewsActivity) {
        injectRssNewsActivity(rssNewsActivity);
    }

    public static final class Builder {
        private NewsPresenterModule newsPresenterModule;

        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder newsPresenterModule(NewsPresenterModule newsPresenterModuleParam) {
            // Null is rejected here with NullPointerException, so build only fails for a setter
            // that was never called.
            this.newsPresenterModule = Objects.requireNonNull(newsPresenterModuleParam);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Objects.requireNonNull(applicationComponentParam);
            return this;
        }

        public NewsComponent build() {
            // A missing module or AppComponent throws IllegalStateException naming the class,
            // before any component is created.
            Preconditions.checkBuilderRequirement(newsPresenterModule, NewsPresenterModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerNewsComponent(newsPresenterModule, applicationComponent);
        }
    }
}
