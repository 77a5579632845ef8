/*
 * Stateless Dagger factory that returns a new PlanFactory on each get; SingletonHolder keeps one
 * shared instance.
 */
package app.fileupload.provider;

import dagger.internal.Factory;

public final class StateProviderFactory implements Factory {

    @Override
    public final Object get() {
        return new PlanFactory();
    }

    public static final class SingletonHolder {

        public static final StateProviderFactory INSTANCE = new StateProviderFactory();

    }

}
