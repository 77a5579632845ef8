/*
 * Click handler that resubmits the selected network with the credentials saved in
 * WifiCredentialStore and then records an analytics event for saved credentials.
 */
package app.wifisetup.handlers.wlanlist;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.wlan.WlanSavedCredentialsEvent;
import app.wifisetup.ui.WifiCredentialStore;

import com.renlario.drasatra.wifiSetup.wlan_list.WLANListActivity;

public final class WlanRescanClickListener implements View.OnClickListener {
    public final WLANListActivity activity;

    @Override
    public final void onClick(View view) {
        final WLANListActivity activity = this.activity;
        // loadCredentials is called twice, once for the ssid and once for the password, with the
        // false flag and the activity passed to the presenter.
        activity.presenter.submitPassword(activity.selectedNetwork, false, WifiCredentialStore.getInstance(activity).loadCredentials().ssid, WifiCredentialStore.getInstance(activity).loadCredentials().password, activity);
        // The event is tracked as soon as submitPassword returns, whatever the submission's
        // outcome.
        Analytics.getInstance().track(new WlanSavedCredentialsEvent());
    }

    public WlanRescanClickListener(final WLANListActivity wlanListActivity) {
        this.activity = wlanListActivity;
    }
}
