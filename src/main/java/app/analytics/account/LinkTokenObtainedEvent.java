/*
 * Account event marking that a link token was obtained, with a fixed action and label.
 */
package app.analytics.account;

public class LinkTokenObtainedEvent extends AccountEvent {

    @Override
    public String action() {
        return "Android_init_link_dashboard";
    }

    @Override
    public String label() {
        return "Token obtained";
    }
}
