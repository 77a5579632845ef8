package app.legal.terms;

import app.enterprise.common.UserCountryResolver;
import app.legal.LegalPresenterContract;
import app.resources.StringResolver;
import app.settings2.DeviceSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TermsPresenter from four providers, one of which supplies the legal presenter contract.
 */
public final class DetailsFactory implements Factory  {
    public final Provider<LegalPresenterContract> presenterProvider;
    public final Provider<StringResolver> sessionProvider;
    public final Provider<DeviceSettings> repositoryProvider;
    public final Provider<UserCountryResolver> settingsProvider;

    public DetailsFactory(Provider<LegalPresenterContract> presenterProvider, Provider<StringResolver> sessionProvider, Provider<DeviceSettings> repositoryProvider, Provider<UserCountryResolver> settingsProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // A new presenter is built on every call. The provider order must match the constructor:
        // contract, StringResolver, DeviceSettings, UserCountryResolver.
        return new TermsPresenter(
                presenterProvider.get(),
                sessionProvider.get(),
                repositoryProvider.get(),
                settingsProvider.get()
        );
    }
}
