/*
 * Dagger factory that creates a new ManualSetupPresenterImpl on each get, with no dependencies;
 * InstanceHolder keeps one shared factory.
 */
package app.setup.manual;

import dagger.internal.Factory;

public final class NavFragmentFactory implements Factory {

    public static final class InstanceHolder {
        public static final NavFragmentFactory INSTANCE = new NavFragmentFactory();
    }

    @Override
    public Object get() {
        return new ManualSetupPresenterImpl();
    }
}
