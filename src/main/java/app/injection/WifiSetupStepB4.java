package app.injection;

/**
 * Has no members. The application passes it to AppComponent2, which provides nothing from it.
 */
public class WifiSetupStepB4 {
}
