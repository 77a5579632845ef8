/*
 * Empty abstract type passed to the settings dialog listeners, none of which call into it.
 */
package app.device.add;

public abstract class SettingsHost {
}
