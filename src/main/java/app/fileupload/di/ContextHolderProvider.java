/*
 * Dagger factory that wraps the injected Context in a new ContextHolder on every get call.
 */
package app.fileupload.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

public final class ContextHolderProvider implements Factory {

    public final UploadModule module;
    public final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        UploadModule module = this.module;
        // The context is fetched before the module check, so the provider is still called even
        // when get then throws for a null module.
        Context context = contextProvider.get();
        // The module must be present even though it holds no state
        Objects.requireNonNull(module);
        return new ContextHolder(context);
    }

    public ContextHolderProvider(UploadModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
