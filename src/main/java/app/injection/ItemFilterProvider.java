/*
 * A Dagger Factory whose get throws NullPointerException when the ClientModule is null and
 * otherwise returns a newly constructed ItemFilter on each call.
 */
package app.injection;

import app.fileupload.provider.ItemFilter;

import dagger.internal.Factory;

import java.util.Objects;

public final class ItemFilterProvider implements Factory {
    public final ClientModule module;

    public ItemFilterProvider(ClientModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new ItemFilter();
    }
}
