/*
 * Click handler in the Wi-Fi setup fragment that calls the presenter's onReloadRequested; the
 * clicked view is ignored and the fragment must be non-null.
 */
package app.setup.wlan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectClickListener implements View.OnClickListener {
    public final WlanSetupFragment fragment;

    public ConnectClickListener(WlanSetupFragment wlanSetupFragment) {
        this.fragment = wlanSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.getPresenter().onReloadRequested();
    }
}
