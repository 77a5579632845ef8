/*
 * Runnable that calls showConnectingWifi on the fragment after checking that the fragment is
 * non-null; it holds no other state.
 */
package app.setup.wlan;

import kotlin.jvm.internal.Intrinsics;

public final class ScanRunnable implements Runnable {
    public final WlanSetupFragment fragment;

    public ScanRunnable(WlanSetupFragment wlanSetupFragment) {
        this.fragment = wlanSetupFragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.showConnectingWifi();
    }
}
