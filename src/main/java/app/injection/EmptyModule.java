package app.injection;

/**
 * Has no members. SettingsProvider holds it but builds the settings without it.
 */
public class EmptyModule {
}
