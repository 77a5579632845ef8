/*
 * Builds a RequestBuilder from the stored auth token and the device's Android ID, both read fresh
 * on every get. It throws NullPointerException if either provider yields null.
 */
package c.a.d.di.providers;

import android.content.Context;

import app.settings2.DeviceSettings;

import app.ws.message.RequestBuilder;

import app.util.ExtensionsKt;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthTokenProvider implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceSettings> userDataRepositoryProvider;

  public AuthTokenProvider(Provider<Context> contextProvider,
                           Provider<DeviceSettings> userDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override public Object get() {
    Context context = contextProvider.get();
    DeviceSettings userDataRepository = userDataRepositoryProvider.get();

    if (context == null) {
      throw new NullPointerException();
    }
    if (userDataRepository == null) {
      throw new NullPointerException();
    }
    // Example: "Bearer abc" becomes "abc". With no space, indexOf returns -1 and substring(0)
    // keeps the whole token, while a null token throws NullPointerException here.
    String authToken = userDataRepository.getAuthToken();
    // keep only what follows the first space of the stored token
    authToken = authToken.substring(authToken.indexOf(" ") + 1);

    String androidId = ExtensionsKt.getAndroidId(context);

    return new RequestBuilder(authToken, androidId);
  }
}
