/*
 * Builds a ManagedSession on each get call from a DeviceSettings instance and an Application, both
 * fetched from their providers at that moment. Because the settings are read on every call, each
 * session reflects whatever session id is stored at the time it is created.
 */
package app.injection;

import android.app.Application;

import app.settings2.DeviceSettings;
import app.runtime.session.ManagedSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagedSessionFactory implements Factory {
    public final Provider<DeviceSettings> settingsProvider;
    public final Provider<Application> applicationProvider;

    /**
     * The constructor parameter named userDataRepositoryProvider is stored as settingsProvider and
     * supplies the DeviceSettings.
     */
    public ManagedSessionFactory(Provider<DeviceSettings> userDataRepositoryProvider, Provider<Application> applicationProvider) {
        this.settingsProvider = userDataRepositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        DeviceSettings settings = (DeviceSettings)this.settingsProvider.get();
        Application application = (Application)this.applicationProvider.get();
        String sessionId = settings.getSessionId();
        // A null stored id selects the constructor that takes only the Application; any non-null
        // id is passed to the two-argument constructor together with the Application.
        return sessionId == null ? new ManagedSession(application) : new ManagedSession(application, sessionId);
    }
}
