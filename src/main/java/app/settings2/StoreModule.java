/*
 * Holds no members; StoreFactory only stores an instance of it.
 */
package app.settings2;

public class StoreModule {
}
