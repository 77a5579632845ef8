/*
 * Holds no members; PollerFactory only stores an instance of it.
 */
package app.settings2;

public class PollerModule {
}
