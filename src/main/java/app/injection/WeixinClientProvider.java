/*
 * A Dagger Factory whose get checks that the ClientModule is non-null, throwing
 * NullPointerException if it is null, and then returns a new WeixinClient each time.
 */
package app.injection;

import app.juice.weixin.WeixinClient;

import dagger.internal.Factory;

import java.util.Objects;

public final class WeixinClientProvider implements Factory {
    public final ClientModule module;

    public WeixinClientProvider(ClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new WeixinClient();
    }
}
