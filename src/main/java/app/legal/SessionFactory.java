/*
 * Builds a new LegalPresenter on each get() call from a string resolver, device settings and a
 * user-country resolver.
 */
package app.legal;

import app.enterprise.common.UserCountryResolver;
import app.resources.StringResolver;
import app.settings2.DeviceSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for constructing {@link LegalPresenter}
 * with necessary dependencies for this presenter.
 */
public final class SessionFactory implements Factory {
    public final Provider<StringResolver> stringResolverProvider;
    public final Provider<DeviceSettings> repository;
    public final Provider<UserCountryResolver> userCountryResolverProvider;

    public SessionFactory(Provider<StringResolver> stringResolverProvider, Provider<DeviceSettings> repository, Provider<UserCountryResolver> userCountryResolverProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.repository = repository;
        this.userCountryResolverProvider = userCountryResolverProvider;
    }

    @Override
    public Object get() {
        // The providers are read here rather than in the constructor, so each presenter receives
        // whatever they yield at call time. The argument order must match LegalPresenter's
        // constructor.
        return new LegalPresenter(
                stringResolverProvider.get(), repository.get(), userCountryResolverProvider.get());
    }
}
