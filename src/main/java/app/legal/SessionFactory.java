package app.legal;

import app.enterprise.common.UserCountryResolver;
import app.resources.StringResolver;
import app.settings2.DeviceSettings;
import h.c.c_2;
import j.a.a;

/**
 * Factory for constructing {@link LegalPresenter}
 * with necessary dependencies for this presenter.
 */
public final class SessionFactory implements c_2 {
    /**
     * The arguments must stay in the order StringResolver, DeviceSettings, UserCountryResolver,
     * matching the LegalPresenter constructor.
     */
    public final a<StringResolver> session;
    public final a<DeviceSettings> repository;
    public final a<UserCountryResolver> settings;

    public SessionFactory(a<StringResolver> session, a<DeviceSettings> repository, a<UserCountryResolver> settings) {
        this.session = session;
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public Object get() {
        // Every call queries each provider again and builds a new presenter.
        return new LegalPresenter(
                session.get(), repository.get(), settings.get());
    }
}
