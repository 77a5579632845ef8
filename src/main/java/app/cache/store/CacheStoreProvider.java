/*
 * Dagger factory that asks its two providers for a Context and a WeixinClient and passes both into
 * a new WeixinApiHolder.
 */
package app.cache.store;

import android.content.Context;

import app.juice.weixin.WeixinClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreProvider implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<WeixinClient> repositoryProvider;

  public CacheStoreProvider(Provider<Context> contextProvider,
       Provider<WeixinClient> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, so each call yields a new holder.
    return new WeixinApiHolder(contextProvider.get(), repositoryProvider.get());
  }
}
