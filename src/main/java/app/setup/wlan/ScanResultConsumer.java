package app.setup.wlan;

import k.q.c.g_2;

public final class ScanResultConsumer implements i.c.f0.g_2 {
    public final WlanSetupPresenterImpl owner;

    public ScanResultConsumer(WlanSetupPresenterImpl wlanSetupPresenterImpl) {
        this.owner = wlanSetupPresenterImpl;
    }

    /**
     * The result value is ignored. A null view means none is attached, so the event is dropped.
     */
    @Override
    public final void accept(Object result) {
        g_2.g(this.owner, "this$0");
        WlanSetupView wlanSetupView = this.owner.view;
        if (wlanSetupView != null) {
            wlanSetupView.onWlanConnected();
        }
    }
}
