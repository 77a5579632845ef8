package app.network;

import h.c.c_2;

public final class NetworkFactory implements c_2 {

    public static final class InstanceHolder {
        public static final NetworkFactory INSTANCE = new NetworkFactory();
    }

    /**
     * Returns a new PlaceholderHolder on every call; nothing is cached.
     */
    @Override
    public Object get() {
        return new PlaceholderHolder();
    }
}
