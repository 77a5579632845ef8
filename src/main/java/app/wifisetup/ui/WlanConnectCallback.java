/*
 * Receives the WLAN scan outcome for a WlanConnectFragment. On success it records the SSID and, on
 * the main thread, moves to the WLAN list screen. On failure it sends the message to the
 * fragment's error dialog path.
 */
package app.wifisetup.ui;

import android.app.Activity;

import app.util.ActivityLauncher;
import app.wifisetup.handlers.SetupFragmentBase;
import app.text.escape.WifiSetupStatus;
import app.text.escape.WlanCallback;

import com.renlario.drasatra.wifiSetup.wlan_list.WLANListActivity;

public class WlanConnectCallback
        implements WlanCallback {
    public final WlanConnectFragment owner;

    public WlanConnectCallback(WlanConnectFragment wlanConnectFragment) {
        this.owner = wlanConnectFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The success value must be a String, or this cast throws.
        this.owner.ssid = (String) object;
        // Posted to stateHeader's message queue so the UI changes run on the main thread.
        this.owner.stateHeader.post(new Runnable() {

            @Override
            public void run() {
                WlanConnectFragment fragment = owner;
                WifiSetupStatus status = WifiSetupStatus.CONNECTED;
                // Skipped entirely when the fragment is hidden or paused; no list screen opens and
                // the back stack is left unchanged.
                if (fragment.isVisible() && fragment.isResumed()) {
                    fragment.connectingAnimation.stop();
                    fragment.wifiLogo
                            .setImageDrawable(fragment.getResources()
                                    .getDrawable(2131231732));
                    // The fragment must also be a SetupFragmentBase or this cast throws. Its ssid
                    // is sent as the "wlans.string" extra with request code 193.
                    SetupFragmentBase setupFragment = (SetupFragmentBase) fragment;
                    Activity activity = setupFragment.getActivity();
                    String ssid = setupFragment.ssid;
                    ActivityLauncher.startWithExtra(activity, WLANListActivity.class, "wlans.string", ssid, 193);
                    fragment.getActivity().getFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public void onFailure(String string) {
        this.owner.onError(string);
    }
}
