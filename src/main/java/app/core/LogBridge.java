/*
 * Routes RxAndroidBle log lines to AppLog according to level; the tag is dropped.
 */
package app.core;

import app.device.add.AppLog;

import com.polidea.rxandroidble2.LogOptions;

public final class LogBridge implements LogOptions.Logger {
    public static final LogBridge INSTANCE = new LogBridge();

    @Override
    public final void log(int level, String str, String message) {
        // Levels 5 and 7 go to warn. Level 6 goes to logErrorMessage and then, by falling through,
        // also to warn. Any other level goes to logMessage only.
        if (level != 5) {
            if (level != 6) {
                if (level != 7) {
                    AppLog.logMessage(message);
                    return;
                }
            } else {
                AppLog.logErrorMessage(message);
            }
        }
        AppLog.warn(message);
    }
}
