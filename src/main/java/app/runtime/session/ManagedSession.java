package app.runtime.session;

import android.app.Application;

/**
 * The charging session the app follows, by the id stored in the settings; without one the
 * session id is null.
 */
public class ManagedSession {
    public final Application application;
    public final String sessionId;

    public ManagedSession(Application application) {
        this(application, null);
    }

    public ManagedSession(Application application, String sessionId) {
        this.application = application;
        this.sessionId = sessionId;
    }
}
