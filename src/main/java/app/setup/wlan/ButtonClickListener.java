package app.setup.wlan;

import android.view.View;

import k.q.c.g_2;

/**
 * Forwards the click to the presenter's onScanRequested; the clicked view is ignored.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final WlanSetupFragment viewModel;

    public ButtonClickListener(WlanSetupFragment wlanSetupFragment) {
        this.viewModel = wlanSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = WlanSetupFragment.defaultCode;
        g_2.g(this.viewModel, "this$0");
        this.viewModel.getPresenter().onScanRequested();
    }
}
