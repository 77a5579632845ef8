/*
 * Dagger factory that reads the article id from the intent of the injected details activity each
 * time get is called.
 */
package app.obriza.news.details;

import com.renlario.juicenetenterprise.menu.news.obriza.details.ObriZaNewsDetailsActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleIdProvider implements Factory<Integer> {
    public final Provider<ObriZaNewsDetailsActivity> activity;

    public ArticleIdProvider(Provider<ObriZaNewsDetailsActivity> provider) {
        this.activity = provider;
    }

    @Override // javax.inject.Provider
    public Integer get() {
        // When the intent lacks EXTRA_ARTICLE_ID, getIntExtra returns the default -1 instead of
        // failing.
        return this.activity.get().getIntent().getIntExtra("EXTRA_ARTICLE_ID", -1);
    }
}
