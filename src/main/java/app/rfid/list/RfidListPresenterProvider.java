/*
 * Dagger factory that creates a new list presenter on every get call from the API service and
 * session status providers; the presenter has no view until the fragment attaches one.
 */
package app.rfid.list;

import com.app.main.data.SessionStatus;
import app.misarel.remote.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RfidListPresenterProvider implements Factory {
  public final Provider<ApiService> serviceProvider;
  public final Provider<SessionStatus> sessionProvider;

  public RfidListPresenterProvider(Provider<ApiService> serviceProvider, Provider<SessionStatus> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {

    return new RfidListPresenterImpl(
            serviceProvider.get(),
            sessionProvider.get());
  }
}
