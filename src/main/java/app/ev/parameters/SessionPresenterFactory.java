/*
 * Dagger factory that builds a ChargingSessionPresenterImpl from an API service, device settings,
 * a session id string and a charging session, pulling each dependency from its provider when get
 * is called.
 */
package app.ev.parameters;

import app.settings2.DeviceSettings;
import app.misarel.remote.ApiService;
import app.device.state.charging.ChargingSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPresenterFactory implements Factory {

    public final Provider<ApiService> serviceProvider;

    public final Provider<DeviceSettings> preferencesProvider;

    public final Provider<String> sessionIdProvider;

    public final Provider<ChargingSession> chargingSessionProvider;

    public SessionPresenterFactory(Provider<ApiService> serviceProvider,
            Provider<DeviceSettings> preferencesProvider,
            Provider<String> sessionIdProvider,
            Provider<ChargingSession> chargingSessionProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.chargingSessionProvider = chargingSessionProvider;
    }

    @Override
    public Object get() {
        ApiService service = serviceProvider.get();
        DeviceSettings preferences = preferencesProvider.get();
        String sessionId = sessionIdProvider.get();
        ChargingSession chargingSession = chargingSessionProvider.get();
        // Argument order must match the presenter constructor: service, settings, session id, then
        // charging session.
        return new ChargingSessionPresenterImpl(service, preferences, sessionId, chargingSession);
    }
}
