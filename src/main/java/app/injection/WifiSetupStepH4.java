package app.injection;

/**
 * Has no members. The application passes it to DaggerAppComponent, which provides nothing from it.
 */
public class WifiSetupStepH4 {
}
