/*
 * A Dagger Factory whose get first checks that the ClientModule is non-null, throwing
 * NullPointerException if it is null, and then returns a new GeocodeClient.
 */
package app.injection;

import app.api.v2.geocode.GeocodeClient;

import dagger.internal.Factory;

import java.util.Objects;

public final class GeocodeClientProvider implements Factory {
    public final ClientModule module;

    public GeocodeClientProvider(ClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new GeocodeClient();
    }
}
