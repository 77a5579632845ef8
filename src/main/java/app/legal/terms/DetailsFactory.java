package app.legal.terms;

import app.enterprise.common.UserCountryResolver;
import app.legal.LegalPresenterContract;
import app.resources.StringResolver;
import app.settings2.DeviceSettings;
import h.c.c_2;
import j.a.a;

/**
 * Builds a TermsPresenter from four providers, one of which supplies the legal presenter contract.
 */
public final class DetailsFactory implements c_2  {
    public final a<LegalPresenterContract> presenterProvider;
    public final a<StringResolver> sessionProvider;
    public final a<DeviceSettings> repositoryProvider;
    public final a<UserCountryResolver> settingsProvider;

    public DetailsFactory(a<LegalPresenterContract> presenterProvider, a<StringResolver> sessionProvider, a<DeviceSettings> repositoryProvider, a<UserCountryResolver> settingsProvider) {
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
