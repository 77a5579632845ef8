/*
 * Sets up the Zendesk and Support singletons and returns Support's UploadProvider. Each get()
 * reinitialises Zendesk from three string resources, installs an anonymous identity built from the
 * injected email and name pair, then initialises Support with it. These are process-wide
 * singletons, so the identity set by the latest call replaces any earlier one.
 */
package app.feedback;

import android.app.Application;

import com.renlario.juicenetenterprise.R;

import app.history.session.KeyValuePair;

import dagger.internal.Factory;

import javax.inject.Provider;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.ProviderStore;
import zendesk.support.Support;
import zendesk.support.UploadProvider;

public final class ZendeskUploadProviderFactory implements Factory<UploadProvider> {

    private final Provider<Application> applicationProvider;

    private final Provider<KeyValuePair> identityParametersProvider;

    public ZendeskUploadProviderFactory(Provider<Application> applicationProvider, Provider<KeyValuePair> identityParametersProvider) {
        this.applicationProvider = applicationProvider;
        this.identityParametersProvider = identityParametersProvider;
    }

    @Override
    public UploadProvider get() {
        Application application = this.applicationProvider.get();
        KeyValuePair identityParameters = this.identityParametersProvider.get();
        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(application, application.getString(R.string.com_zendesk_sdk_url_enel), application.getString(R.string.com_zendesk_sdk_identifier), application.getString(R.string.com_zendesk_sdk_clientIdentifier));
        // Email and name are optional: a null part is simply not set, so an all-null pair yields
        // an identity with no identifiers.
        AnonymousIdentity.Builder builder = new AnonymousIdentity.Builder();
        String email = identityParameters.getLabel();
        if (email != null) {
            builder.withEmailIdentifier(email);
        }
        String name = identityParameters.getValue();
        if (name != null) {
            builder.withNameIdentifier(name);
        }
        zendesk.setIdentity(builder.build());
        Support support = Support.INSTANCE;
        support.init(zendesk);
        ProviderStore zendeskProvider = support.provider();
        // When Support has no provider store this returns null, so injection targets must tolerate
        // a null UploadProvider.
        if (zendeskProvider == null) {
            return null;
        }
        return zendeskProvider.uploadProvider();
    }
}
