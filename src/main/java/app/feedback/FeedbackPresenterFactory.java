/*
 * Dagger factory that builds a FeedbackPresenter from six injected providers. Each get() asks
 * every provider for its value in field order and passes the values straight to the presenter
 * constructor, so the argument order there must match. Every call makes a new presenter, and
 * whether its inputs are shared depends on the providers' bindings.
 */
package app.feedback;

import app.resources.StringResolver;
import app.history.session.KeyValuePair;
import app.settings2.DeviceSettings;
import app.support.log.LogSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

import zendesk.support.RequestProvider;
import zendesk.support.UploadProvider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {

    private final Provider<StringResolver> stringResolverProvider;

    private final Provider<UploadProvider> uploadProvider;

    private final Provider<RequestProvider> requestProvider;

    private final Provider<KeyValuePair> identityProvider;

    private final Provider<LogSupport> logSupportProvider;

    /**
     * Yields the DeviceSettings given to the presenter as its last argument.
     */
    private final Provider<DeviceSettings> userDataProvider;

    /**
     * stringResolverProvider yields the StringResolver and logSupportProvider the LogSupport. Match
     * these by type, not by name, when rewiring.
     */
    public FeedbackPresenterFactory(Provider<StringResolver> stringResolverProvider, Provider<UploadProvider> uploadProvider, Provider<RequestProvider> requestProvider, Provider<KeyValuePair> identityProvider, Provider<LogSupport> logSupportProvider, Provider<DeviceSettings> userDataProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.uploadProvider = uploadProvider;
        this.requestProvider = requestProvider;
        this.identityProvider = identityProvider;
        this.logSupportProvider = logSupportProvider;
        this.userDataProvider = userDataProvider;
    }

    @Override
    public FeedbackPresenter get() {
        StringResolver stringResolver = this.stringResolverProvider.get();
        UploadProvider uploadProvider = this.uploadProvider.get();
        RequestProvider requestProvider = this.requestProvider.get();
        KeyValuePair identityParameters = this.identityProvider.get();
        LogSupport logSupport = this.logSupportProvider.get();
        DeviceSettings deviceSettings = this.userDataProvider.get();
        return new FeedbackPresenter(stringResolver, uploadProvider, requestProvider, identityParameters, logSupport, deviceSettings);
    }
}
