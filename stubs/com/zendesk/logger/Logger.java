// Stand-in for the Logger of the Zendesk Support SDK (com.zendesk.logger; not available here): the
// switch for the SDK's logging.
package com.zendesk.logger;

public class Logger {
    private static boolean loggable;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }
}
