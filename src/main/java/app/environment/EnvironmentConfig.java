/*
 * Interface with no methods; PreferencesEnvironmentConfig implements it.
 */
package app.environment;

public interface EnvironmentConfig {
}
