/*
 * Click handler that asks the WLAN list activity's presenter to run checkAccess again, reading the
 * presenter at click time.
 */
package app.wifisetup.handlers.wlanlist;

import android.view.View;

import com.renlario.drasatra.wifiSetup.wlan_list.WLANListActivity;

public final class WlanListRefreshClickListener implements View.OnClickListener {
    public final WLANListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.presenter.checkAccess();
    }

    public WlanListRefreshClickListener(final WLANListActivity wlanListActivity) {
        this.activity = wlanListActivity;
    }
}
