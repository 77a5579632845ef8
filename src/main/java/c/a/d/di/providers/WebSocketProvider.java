package c.a.d.di.providers;

import app.network.PlaceholderHolder;

import app.settings2.DeviceSettings;

import app.ws.connection.WebSocketConnection;

import okhttp3.WebSocketListener;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new WebSocketConnection on each get from the listener and a socket address derived from
 * the stored v2 base URL. The listener, host mapper and settings must all be non-null, or
 * NullPointerException is thrown.
 */
public final class WebSocketProvider implements Factory {
  public final Provider<WebSocketListener> webSocketListenerProvider;

  public final Provider<PlaceholderHolder> hostMapperProvider;

  public final Provider<DeviceSettings> userDataRepositoryProvider;

  public WebSocketProvider(Provider<WebSocketListener> webSocketListenerProvider,
                           Provider<PlaceholderHolder> hostMapperProvider,
                           Provider<DeviceSettings> userDataRepositoryProvider) {
    this.webSocketListenerProvider = webSocketListenerProvider;
    this.hostMapperProvider = hostMapperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override public Object get() {
    WebSocketListener webSocketListener = webSocketListenerProvider.get();
    PlaceholderHolder hostMapper = hostMapperProvider.get();
    DeviceSettings userDataRepository = userDataRepositoryProvider.get();

    if (webSocketListener == null) {
      throw new NullPointerException();
    }
    if (hostMapper == null) {
      throw new NullPointerException();
    }
    if (userDataRepository == null) {
      throw new NullPointerException();
    }
    String socketUrl = userDataRepository.getBaseUrlV2();
    // reduce the URL to its host: drop the scheme and anything from the first slash on
    int schemeIndex = socketUrl.indexOf("://");
    if (schemeIndex != -1) {
      socketUrl = socketUrl.substring(schemeIndex + 3);
      // The search starts after the scheme, so the slashes of "://" are not matched here.
      int slashIndex = socketUrl.indexOf("/");
      if (slashIndex != -1) {
        socketUrl = socketUrl.substring(0, slashIndex);
      }
    }


    // The socket scheme follows the URL's: http gives ws, anything else wss.
    return new WebSocketConnection(webSocketListener, (userDataRepository.getBaseUrlV2().startsWith("http:") ? "ws://" : "wss://") + socketUrl);
  }
}
