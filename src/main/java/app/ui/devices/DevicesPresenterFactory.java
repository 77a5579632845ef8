/*
 * A Dagger factory that returns a new DevicesPresenterImpl on each get call, wired to the
 * BoxManager currently supplied by its provider.
 */
package app.ui.devices;

import app.box.cache.BoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesPresenterFactory implements Factory {
    public final Provider<BoxManager> boxManagerProvider;

    public DevicesPresenterFactory(Provider<BoxManager> boxManagerProvider) {
        this.boxManagerProvider = boxManagerProvider;
    }

    @Override
    public Object get() {
        BoxManager boxManager = boxManagerProvider.get();
        return new DevicesPresenterImpl(boxManager);
    }
}
