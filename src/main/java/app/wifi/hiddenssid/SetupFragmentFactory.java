/*
 * Dagger factory that creates a new HiddenSsidPresenterImpl on each get, with no dependencies;
 * InstanceHolder keeps one shared factory.
 */
package app.wifi.hiddenssid;

import dagger.internal.Factory;

public final class SetupFragmentFactory implements Factory {

    public static final class InstanceHolder {
        public static final SetupFragmentFactory INSTANCE = new SetupFragmentFactory();
    }

    @Override
    public Object get() {
        return new HiddenSsidPresenterImpl();
    }
}
