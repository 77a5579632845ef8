package app.setup.wlan;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the click to the presenter's hidden-SSID request; the clicked view is ignored.
 */
public final class SignalClickListener implements View.OnClickListener {
    public final WlanSetupFragment viewModel;

    public SignalClickListener(WlanSetupFragment wlanSetupFragment) {
        this.viewModel = wlanSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = WlanSetupFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        this.viewModel.getPresenter().onHiddenSsidRequested();
    }
}
