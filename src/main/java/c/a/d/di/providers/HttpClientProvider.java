/*
 * Creates a new StringResolver around the provided Context on every get, and throws
 * NullPointerException when the context provider returns null.
 */
package c.a.d.di.providers;

import android.content.Context;

import app.resources.StringResolver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HttpClientProvider implements Factory {
  public final Provider<Context> contextProvider;

  public HttpClientProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    Context context = contextProvider.get();
    if (context == null) {
      throw new NullPointerException();
    }

    return new StringResolver(context);
  }
}
