/*
 * Account event for a successful dashboard link, with the fixed label "success".
 */
package app.analytics.account;

public class LinkDashboardSuccessEvent extends AccountEvent {

    @Override
    public String action() {
        return "Android_link_dashboard_success";
    }

    @Override
    public String label() {
        return "success";
    }
}
