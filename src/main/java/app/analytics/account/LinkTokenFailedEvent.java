/*
 * Account event for a failed token fetch. It reuses the dashboard-failed action, so only its fixed
 * label tells the two apart.
 */
package app.analytics.account;

public class LinkTokenFailedEvent extends AccountEvent {

    @Override
    public String action() {
        return "Android_link_dashboard_failed";
    }

    @Override
    public String label() {
        return "Can't get the token.";
    }
}
