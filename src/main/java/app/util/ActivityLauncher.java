package app.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts screens with one string extra, and joins texts.
 */
public final class ActivityLauncher {

    /**
     * Starts the screen for a result, with one string extra.
     */
    public static void startWithExtra(Activity activity, Class<?> screen, String key, String value, int requestCode) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Appends the two parts and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
