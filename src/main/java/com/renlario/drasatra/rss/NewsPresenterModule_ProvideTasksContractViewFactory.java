/*
 * Exposes the view held by a NewsPresenterModule as a Factory. Every get() returns the same view
 * object the module was built with, because the module only stores and returns it.
 */
package com.renlario.drasatra.rss;

import dagger.internal.Factory;

import java.util.Objects;

public final class NewsPresenterModule_ProvideTasksContractViewFactory
        implements Factory<NewsContract.View> {
    private final NewsPresenterModule module;

    public NewsPresenterModule_ProvideTasksContractViewFactory(NewsPresenterModule module) {
        this.module = module;
    }

    @Override
    public NewsContract.View get() {
        return provideTasksContractView(module);
    }

    public static NewsPresenterModule_ProvideTasksContractViewFactory create(
            NewsPresenterModule module) {
        return new NewsPresenterModule_ProvideTasksContractViewFactory(module);
    }

    public static NewsContract.View provideTasksContractView(NewsPresenterModule instance) {
        // A module built with a null view fails here with a NullPointerException carrying this
        // message, rather than later inside the presenter.
        return Objects.requireNonNull(instance.provideTasksContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
