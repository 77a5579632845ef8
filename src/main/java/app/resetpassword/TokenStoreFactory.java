package app.resetpassword;

import app.misarel.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory {
    public final Provider<ApiService> tokenStore;

    public TokenStoreFactory(Provider<ApiService> tokenStore2) {
        this.tokenStore = tokenStore2;
    }

    @Override
    public Object get() {
        ApiService tokenStore2 = this.tokenStore.get();
        // Each get() builds a new presenter around the provided ApiService.
        return new ResetPasswordPresenterImpl(tokenStore2);
    }
}
