/*
 * Dagger factory for the Zendesk RequestProvider. Each get() hands the application and the current
 * identity pair to ZendeskSupportKt.createRequestProvider and returns its result.
 */
package app.feedback;

import android.app.Application;

import app.history.session.KeyValuePair;

import dagger.internal.Factory;

import javax.inject.Provider;

import zendesk.support.RequestProvider;

public final class ZendeskModuleProvider implements Factory<RequestProvider> {

    private final Provider<Application> applicationProvider;

    private final Provider<KeyValuePair> identityParamsProvider;

    public ZendeskModuleProvider(Provider<Application> applicationProvider, Provider<KeyValuePair> identityParamsProvider) {
        this.applicationProvider = applicationProvider;
        this.identityParamsProvider = identityParamsProvider;
    }

    @Override
    public RequestProvider get() {
        // The identity is fetched again on every call here; whether it reflects a newer sign-in
        // depends on its provider's binding.
        return ZendeskSupportKt.createRequestProvider(this.applicationProvider.get(), this.identityParamsProvider.get());
    }
}
