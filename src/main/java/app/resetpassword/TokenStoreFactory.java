/*
 * Dagger factory that builds a new ResetPasswordPresenterImpl around the ApiService from its
 * single provider on each get call.
 */
package app.resetpassword;

import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory {
    public final Provider<ApiService> apiServiceProvider;

    public TokenStoreFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        ApiService apiService = this.apiServiceProvider.get();
        return new ResetPasswordPresenterImpl(apiService);
    }
}
