/*
 * Dagger factory that builds a new AddChargerPresenterImpl on each get call, and Holder keeps one
 * shared factory instance.
 */
package app.drasatra.add;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<AddChargerPresenterImpl> {

    @Override
    public AddChargerPresenterImpl get() {
        return new AddChargerPresenterImpl();
    }

    public static final class Holder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
