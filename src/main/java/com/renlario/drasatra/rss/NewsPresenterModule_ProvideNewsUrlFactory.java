/*
 * Wraps NewsPresenterModule.provideNewsUrl as a Factory, so each get() reads the url from the
 * module's preferences lookup again rather than reusing an earlier value.
 */
package com.renlario.drasatra.rss;

import dagger.internal.Factory;

import java.util.Objects;

/**
 * Class to allow for the injection of a string, representing the news feed's url.
 */
public final class NewsPresenterModule_ProvideNewsUrlFactory
        implements Factory<String> {
    private final NewsPresenterModule module;

    public NewsPresenterModule_ProvideNewsUrlFactory(NewsPresenterModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideNewsUrl(module);
    }

    public static NewsPresenterModule_ProvideNewsUrlFactory create(NewsPresenterModule module) {
      return new NewsPresenterModule_ProvideNewsUrlFactory(module);
    }

    public static String provideNewsUrl(NewsPresenterModule instance) {
        // requireNonNull turns a null url into an immediate NullPointerException with this
        // message, instead of handing null on to NewsPresenter's constructor.
        return Objects.requireNonNull(instance.provideNewsUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
