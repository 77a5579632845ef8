/*
 * A Dagger Factory whose get throws NullPointerException when the ClientModule is null and
 * otherwise returns a newly constructed VinClient on each call.
 */
package app.injection;

import app.api.v2.vin.VinClient;

import dagger.internal.Factory;

import java.util.Objects;

public final class VinClientProvider implements Factory {
    public final ClientModule module;

    public VinClientProvider(ClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new VinClient();
    }
}
