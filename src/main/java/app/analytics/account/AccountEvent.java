/*
 * Fixes the analytics category shared by the account event subclasses.
 */
package app.analytics.account;

import app.analytics.AnalyticsEvent;

abstract public class AccountEvent extends AnalyticsEvent {
    @Override
    public String category() {
        return "Android_account";
    }
}
