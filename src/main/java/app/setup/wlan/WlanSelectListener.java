/*
 * Per-row click handler in the Wi-Fi setup fragment that passes the network it was built with to
 * the presenter's onWlanSelected.
 */
package app.setup.wlan;

import android.view.View;

import app.text.escape.WifiNetwork;

import kotlin.jvm.internal.Intrinsics;

public final class WlanSelectListener implements View.OnClickListener {
    public final WifiNetwork wlan;
    public final WlanSetupFragment fragment;

    public WlanSelectListener(WlanSetupFragment wlanSetupFragment, WifiNetwork wifiNetwork) {
        this.fragment = wlanSetupFragment;
        this.wlan = wifiNetwork;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Both captured values must be non-null; a listener built with a null network throws on
        // click instead of passing null on.
        Intrinsics.checkNotNullParameter(this.wlan, "$wlan");
        this.fragment.getPresenter().onWlanSelected(this.wlan);
    }
}
