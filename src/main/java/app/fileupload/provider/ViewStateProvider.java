/*
 * Stateless Dagger factory that returns a new NewsMapper on each get; SingletonHolder keeps one
 * shared instance.
 */
package app.fileupload.provider;

import dagger.internal.Factory;

public final class ViewStateProvider implements Factory {

    @Override
    public final Object get() {
        return new NewsMapper();
    }

    public static final class SingletonHolder {

        public static final ViewStateProvider INSTANCE = new ViewStateProvider();

    }

}
