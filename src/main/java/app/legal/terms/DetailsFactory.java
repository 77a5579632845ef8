/*
 * Builds a new TermsPresenter on each get() call. It receives a LegalPresenterContract, a string
 * resolver, device settings and a user-country resolver, each pulled from its Provider when get
 * runs.
 */
package app.legal.terms;

import app.enterprise.common.UserCountryResolver;
import app.legal.LegalPresenterContract;
import app.resources.StringResolver;
import app.settings2.DeviceSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailsFactory implements Factory  {
    /**
     * Supplies the LegalPresenterContract that becomes the first argument of each TermsPresenter.
     */
    public final Provider<LegalPresenterContract> presenterProvider;
    public final Provider<StringResolver> stringResolverProvider;
    public final Provider<DeviceSettings> repositoryProvider;
    public final Provider<UserCountryResolver> userCountryResolverProvider;

    public DetailsFactory(Provider<LegalPresenterContract> presenterProvider, Provider<StringResolver> stringResolverProvider, Provider<DeviceSettings> repositoryProvider, Provider<UserCountryResolver> userCountryResolverProvider) {
        this.presenterProvider = presenterProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.repositoryProvider = repositoryProvider;
        this.userCountryResolverProvider = userCountryResolverProvider;
    }

    @Override
    public Object get() {
        // The four arguments are passed in constructor order: the contract, the strings, the
        // settings, then the country resolver. Each call builds a separate presenter.
        return new TermsPresenter(
                presenterProvider.get(),
                stringResolverProvider.get(),
                repositoryProvider.get(),
                userCountryResolverProvider.get()
        );
    }
}
