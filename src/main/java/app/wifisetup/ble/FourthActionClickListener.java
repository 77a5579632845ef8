package app.wifisetup.ble;

import android.view.View;

/**
 * Forwards the click to the presenter's disconnect; the view is ignored.
 */
public final class FourthActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment this$0;

    public FourthActionClickListener(BleWifiSetupFragment $super) {
        this.this$0 = $super;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.getPresenter().disconnect();
    }
}
