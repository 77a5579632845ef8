/*
 * Each click first makes the cancel button fully opaque (alpha 1.0), then sends the current-panel
 * seek bar progress to the presenter's setProgress.
 */
package app.wifisetup.ble;

import android.view.View;

public final class ProgressApplyClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment owner;

    public ProgressApplyClickListener(BleWifiSetupFragment bleWifiSetupFragment) {
        this.owner = bleWifiSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        BleWifiSetupFragment bleWifiSetupFragment = this.owner;
        bleWifiSetupFragment.getBinding().cancelButton.setAlpha(1.0f);
        bleWifiSetupFragment.getPresenter().setProgress(bleWifiSetupFragment.getBinding().currentPanel.maxCurrentSeekbar.getProgress());
    }
}
