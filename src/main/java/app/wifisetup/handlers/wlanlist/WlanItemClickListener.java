/*
 * Click handler bound to one network in the WLAN list. Each listener holds its own network and
 * passes it to the activity's onNetworkSelected when clicked.
 */
package app.wifisetup.handlers.wlanlist;

import android.view.View;

import app.text.escape.WifiNetwork;

import com.renlario.drasatra.wifiSetup.wlan_list.WLANListActivity;

public final class WlanItemClickListener implements View.OnClickListener {
    public final WLANListActivity activity;
    public final WifiNetwork wlan;

    @Override
    public final void onClick(View view) {
        this.activity.onNetworkSelected(this.wlan);
    }

    public WlanItemClickListener(final WLANListActivity wlanListActivity, final WifiNetwork wlan) {
        this.activity = wlanListActivity;
        this.wlan = wlan;
    }
}
