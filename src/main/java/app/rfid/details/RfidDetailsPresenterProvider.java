/*
 * Dagger factory that builds a new details presenter on every get call, using the card, API
 * service and session status providers.
 */
package app.rfid.details;

import com.app.main.data.SessionStatus;
import app.misarel.remote.ApiService;
import c.a.d.f0.session.Session;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RfidDetailsPresenterProvider implements Factory {
  public final Provider<Session> cardProvider;
  public final Provider<ApiService> serviceProvider;
  public final Provider<SessionStatus> sessionProvider;

  public RfidDetailsPresenterProvider(Provider<Session> cardProvider, Provider<ApiService> serviceProvider, Provider<SessionStatus> sessionProvider) {
    this.cardProvider = cardProvider;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {

    // Nothing is cached, so every call creates a fresh presenter with no view attached and reads
    // each provider once.
    return new RfidDetailsPresenterImpl(
            cardProvider.get(),
            serviceProvider.get(),
            sessionProvider.get());
  }
}
