/*
 * Account event for a failed dashboard link. The failure reason given at construction is passed
 * straight through as the label.
 */
package app.analytics.account;

public class LinkDashboardFailedEvent extends AccountEvent {

    public String failureReason;

    public LinkDashboardFailedEvent(String failureReason) {
        this.failureReason = failureReason;
    }

    @Override
    public String label() {
        return failureReason;
    }

    @Override
    public String action() {
        return "Android_link_dashboard_failed";
    }
}
