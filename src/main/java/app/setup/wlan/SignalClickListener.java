/*
 * Click handler in the Wi-Fi setup fragment that calls the presenter's onHiddenSsidRequested; the
 * clicked view is ignored and the fragment must be non-null.
 */
package app.setup.wlan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SignalClickListener implements View.OnClickListener {
    public final WlanSetupFragment fragment;

    public SignalClickListener(WlanSetupFragment wlanSetupFragment) {
        this.fragment = wlanSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.getPresenter().onHiddenSsidRequested();
    }
}
