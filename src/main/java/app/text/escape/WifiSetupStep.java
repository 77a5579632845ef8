/*
 * Empty marker interface; WifiSetupManager implements it without gaining any members.
 */
package app.text.escape;

public interface WifiSetupStep {
}
