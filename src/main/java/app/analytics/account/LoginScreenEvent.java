/*
 * Account event logged on reaching the login screen, with a fixed action and label.
 */
package app.analytics.account;

public class LoginScreenEvent extends AccountEvent {
    @Override
    public String action() {
        return "Android_init_login";
    }

    @Override
    public String label() {
        return "On login screen";
    }
}
