package app.core;

import app.box.cache.Settings;

/**
 * Creates the box settings object the app graph provides.
 */
public final class SettingsFactory {

    public static Settings createSettings() {
        return new Settings();
    }
}
