/*
 * Extends SettingsHost without adding or overriding any members.
 */
package app.device.add;

public class DialogBase extends SettingsHost
{
}
