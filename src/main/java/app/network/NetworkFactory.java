/*
 * Dagger factory whose get returns a new PlaceholderHolder on every call; InstanceHolder keeps one
 * shared factory.
 */
package app.network;

import dagger.internal.Factory;

public final class NetworkFactory implements Factory {

    public static final class InstanceHolder {
        public static final NetworkFactory INSTANCE = new NetworkFactory();
    }

    @Override
    public Object get() {
        return new PlaceholderHolder();
    }
}
