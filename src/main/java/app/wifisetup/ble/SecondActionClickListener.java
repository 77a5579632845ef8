package app.wifisetup.ble;

import android.view.View;

/**
 * Forwards the click to the presenter's onFinish; the view is ignored.
 */
public final class SecondActionClickListener implements View.OnClickListener {
    public final BleWifiSetupFragment this$0;

    public SecondActionClickListener(BleWifiSetupFragment $super) {
        this.this$0 = $super;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.getPresenter().onFinish();
    }
}
