/*
 * Dagger factory that returns the application-wide AppPreferences from BaseApplication2; it throws
 * a NullPointerException if that is null.
 */
package app.device.setup;

import app.core.AppPreferences;
import app.core.BaseApplication2;

import dagger.internal.Factory;

import java.util.Objects;

public final class SessionProvider implements Factory<Object> {

    /**
     * Holder-class singleton; the factory keeps no state, so one instance serves all requests.
     */
    public static final class SingletonHolder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }

    @Override
    public Object get() {
        AppPreferences settings = BaseApplication2.getSettings();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }
}
