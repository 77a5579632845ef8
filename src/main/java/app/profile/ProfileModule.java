/*
 * Empty module; the presenter factory only checks that it is non-null.
 */
package app.profile;

public class ProfileModule {
}
